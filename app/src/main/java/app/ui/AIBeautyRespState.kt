/*
 * Carries one response of a beauty-parameter request as an immutable SealedResult: a success flag,
 * optional JSON parameter objects, suggestion lists, an error state that defaults to 1, an
 * optional exception and a continue flag. Equality, hashing and the text form are written by hand
 * over all eight properties, so two states are equal only when every property matches.
 */
package app.ui

import org.json.JSONObject

class AIBeautyRespState @JvmOverloads constructor(
    val isSuc: Boolean,
    val beautyParam:JSONObject? = null,
    val cameraParams: JSONObject? = null,
    val suggest:List<String>?=null,
    val suggestTitle: List<String>? = null,
    val errorState: Int=1,
    val exception: Throwable? = null,
    val shouldContinue: Boolean = false,
):SealedResult<Any?>(){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIBeautyRespState) return false

        if (shouldContinue != other.shouldContinue) return false
        if (isSuc != other.isSuc) return false
        // JSONObject does not override equals, so two parameter objects count as equal here only
        // when they are the same instance.
        if (beautyParam != other.beautyParam) return false
        if (cameraParams != other.cameraParams) return false
        if (suggest != other.suggest) return false
        if (suggestTitle != other.suggestTitle) return false
        if (errorState != other.errorState) return false
        if (exception != other.exception) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash starts from shouldContinue and folds in each property with 31 * result, in the
        // same order that equals checks them.
        var result = shouldContinue.hashCode()
        result = 31 * result + isSuc.hashCode()
        result = 31 * result + (beautyParam?.hashCode() ?: 0)
        result = 31 * result + (cameraParams?.hashCode() ?: 0)
        result = 31 * result + (suggest?.hashCode() ?: 0)
        result = 31 * result + (suggestTitle?.hashCode() ?: 0)
        result = 31 * result + errorState
        result = 31 * result + (exception?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AIBeautyRespState(shouldContinue=$shouldContinue, isSuc=$isSuc, beautyParam=$beautyParam, cameraParams=$cameraParams, suggest=$suggest, suggestTitle=$suggestTitle, errorState=$errorState, exception=$exception)"
    }
}
