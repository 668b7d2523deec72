/*
 * Title check result, where the one-argument constructor marks the content valid and leaves the
 * status null.
 */
package app.ui

/**
 * 标题校验结果
 */
data class NewsAnchorTitleVerifyResult(
    val verifiedContent: String,
    val isValidate: Boolean,
    val status: NewsAnchorTitleStatus?
){
    constructor(verifiedContent: String): this(verifiedContent,true,null)
}
