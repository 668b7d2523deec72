/*
 * Pre-compiles every expression string of a template element tree into a compile cache, so that a
 * later ExpressionEngine.evaluate of the same text finds a cache hit. bindElement walks the tree
 * recursively and, for each element, passes its bind info to bindBindInfo and its placeholder
 * props to bindExpression. bindBindInfo sends each expression field to bindExpression, which
 * compiles and stores an entry only when that text is not already cached. Compile failures are
 * reported through the optional logger with code 2001 and do not stop the walk.
 */
package app.ui

import com.tiktok.myna.render.render.MynaElement

object ExpressionBinder {
    
    @JvmStatic
    fun bindExpression(
        expressionEngine: ExpressionEngine,
        layoutExpr: String,
        templateCacheHolder: TemplateCacheHolder? = null,
        onInvokeLogger: ((MynaExprErrorInfo) -> Unit)? = null
    ) {
        try {
            // An explicit holder takes priority; otherwise entries go into the engine's own cache,
            // which evaluate reads.
            val targetCache = templateCacheHolder ?: expressionEngine.getCache()
            // The key is trimmed exactly as in ExpressionEngine.evaluate, so text that differs
            // only in surrounding whitespace shares one entry.
            val cacheKey = layoutExpr.trim()
            val hasCached = targetCache.getCache().getValues().get(cacheKey) != null
            
            // Existing entries are never replaced, so a second bind of the same text does no
            // compile.
            if (!hasCached) {
                val compiled = expressionEngine.compiler.compile(layoutExpr, expressionEngine.resolver)
                targetCache.getCache().getValues().put(cacheKey, compiled)
            }
        } catch (e: Throwable) {
            // The error is swallowed after logging, so the callers go on to the remaining
            // expressions.
            onInvokeLogger?.invoke(MynaExprErrorInfo(layoutExpr, e, 2001))
        }
    }
    
    @JvmStatic
    fun bindBindInfo(
        expressionEngine: ExpressionEngine,
        va: MynaBindInfo,
        templateCacheHolder: TemplateCacheHolder? = null,
        onInvokeLogger: ((MynaExprErrorInfo) -> Unit)? = null
    ) {
        // Only map values are treated as expression source; keys are ignored. An empty value is
        // still compiled, unlike the condition strings below.
        va.props?.forEach { (_, value) -> bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger) }
        va.attrs?.forEach { (_, value) -> bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger) }
        va.commonProps?.forEach { (_, value) -> bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger) }
        va.extras?.forEach { (_, value) -> bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger) }
        va.action?.forEach { (_, value) -> bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger) }
        va.storage?.forEach { (_, value) -> bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger) }
        // A for-loop config contributes three separate expressions: start, end and target.
        va.forConfig?.let {
            bindExpression(expressionEngine, it.start, templateCacheHolder, onInvokeLogger)
            bindExpression(expressionEngine, it.end, templateCacheHolder, onInvokeLogger)
            bindExpression(expressionEngine, it.target, templateCacheHolder, onInvokeLogger)
        }
        // Empty condition and display strings are skipped instead of being compiled.
        va.ifCondition?.takeIf { it.isNotEmpty() }?.let {
            bindExpression(expressionEngine, it, templateCacheHolder, onInvokeLogger)
        }
        va.elifCondition?.takeIf { it.isNotEmpty() }?.let {
            bindExpression(expressionEngine, it, templateCacheHolder, onInvokeLogger)
        }
        va.elseCondition?.takeIf { it.isNotEmpty() }?.let {
            bindExpression(expressionEngine, it, templateCacheHolder, onInvokeLogger)
        }
        va.display?.takeIf { it.isNotEmpty() }?.let {
            bindExpression(expressionEngine, it, templateCacheHolder, onInvokeLogger)
        }
    }
    
    @JvmStatic
    fun bindElement(
        expressionEngine: ExpressionEngine,
        element: MynaElement,
        templateCacheHolder: TemplateCacheHolder? = null,
        onProgressCallback: ((Int, String) -> Unit)? = null,
        onInvokeLogger: ((MynaExprErrorInfo) -> Unit)? = null
    ) {
        try {
            element.bindInfo?.let { bindBindInfo(expressionEngine, it, templateCacheHolder, onInvokeLogger) }
            val props = element.props
            if (props != null) {
                for ((key, value) in props) {
                    // Only string values under placeholder keys are compiled; other prop values
                    // are left untouched.
                    if (PlaceholderUtils.isPlaceholderKey(key) && value is String) {
                        bindExpression(expressionEngine, value, templateCacheHolder, onInvokeLogger)
                    }
                }
            }
            // Children get a null progress callback, so only the top-level call reports progress.
            // Each child call catches its own errors, so a failing subtree does not stop its
            // siblings.
            element.elements?.forEach { child ->
                bindElement(expressionEngine, child, templateCacheHolder, null, onInvokeLogger)
            }
            // Reached even when individual expressions failed, because bindExpression handles
            // those failures itself.
            onProgressCallback?.invoke(0, "pre execute expression success")
        } catch (e: Throwable) {
            // Traversal errors have no single expression, so an empty string is logged as the
            // expression text.
            onInvokeLogger?.invoke(MynaExprErrorInfo("", e, 2001))
            MynaAssert.logError(e, { "pre execute expression error" }, emptyMap())
        }
    }
}
