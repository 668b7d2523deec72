/*
 * Builds comment ad logics, each producing its value from the context keyValues when it runs.
 */
package app.ui

/** 评论相关内部 logic，参数取自构造时传入的 keyValues */
internal class CommentAdLogics2(
    vararg callbacks: Any?,
) : RichAdLogger(*callbacks) {

    override val internalLogics: Array<InternalLogic<*>> = arrayOf(
        InternalLogic(DrawAdResultParams.payloadKey) {
            // The payload, source and extra entries are copied unchanged from keyValues under the
            // same key.
            it.put(it.ctx.keyValues[DrawAdResultParams.payloadKey])
        },
        InternalLogic(DrawAdResultParams.sourceKey) {
            it.put(it.ctx.keyValues[DrawAdResultParams.sourceKey])
        },
        InternalLogic(DrawAdResultParams.extraKey) {
            it.put(it.ctx.keyValues[DrawAdResultParams.extraKey])
        },
        InternalLogic(DrawAdResultParams.result) {
            // Puts true only when keyValues holds a non-null payload, so a context without a
            // payload yields false.
            it.put(it.ctx.keyValues[DrawAdResultParams.payloadKey] != null)
        },
    )
}
