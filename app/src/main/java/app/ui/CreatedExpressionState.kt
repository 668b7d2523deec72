/*
 * Immutable TaskKey holding three created-result strings; data-class equality and hashing compare
 * all three, and toString labels them Created.
 */
package app.ui

public data class CreatedExpressionState(
    public final val expressionUrl: String,
    public final val taskId: String,
    public final val generationUri: String,
) : TaskKey {

    public override fun toString(): String =
        "Created(expressionUrl=$expressionUrl, taskId=$taskId, generationUri=$generationUri)"
}
