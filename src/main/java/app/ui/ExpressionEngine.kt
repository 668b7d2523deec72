/*
 * Compiles and evaluates template expression strings, keeping compiled forms in a cache keyed by
 * the trimmed text. The same cache can be filled in advance by ExpressionBinder. A single function
 * table is shared by the evaluation scope and by the resolver the compiler uses. evaluate records
 * parse and evaluate time into the session's BindStats when a performance session with an attached
 * view is given, and in debug mode it also records a per-expression trace.
 */
package app.ui

import android.os.SystemClock
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref

class ExpressionEngine @JvmOverloads constructor(
    private val cache: TemplateCacheHolder = TemplateCacheHolder(1000)
) {
    /**
     * This one map backs the scope, the resolver and the read-only functions view, so a function
     * registered through any of them is visible to all.
     */
    private val globalFunctions = HashMap<String, TrackedFunction>()
    private val dataContext = ConcurrentHashMap<Any, Any>()
    private val functionRegistry = ExpressionScope(globalFunctions, dataContext)
    val compiler = ExpressionCompiler()
    val resolver = FunctionRegistry(globalFunctions)
    
    val functions: Map<String, TrackedFunction> get() = globalFunctions
    val registry: ExpressionScope get() = functionRegistry
    
    fun getCache(): TemplateCacheHolder = cache
    
    /**
     * Returns null on failure, so callers cannot tell a failed evaluation from an expression whose
     * value is null.
     */
    fun evaluate(
        layoutExpr: String,
        dataContext: Map<String, Any?>? = null,
        evaluateContext: TemplateSession? = null,
        onInvokeLogger: ((MynaExprErrorInfo) -> Unit)? = null
    ): Any? {
        val perfSession: PerfSession? = evaluateContext?.performanceTracker
        // Parse time covers both the cache lookup and any compile, from here up to compileEndTime.
        val parseStartTime = SystemClock.elapsedRealtimeNanos()
        
        return try {
            val cacheHit = Ref.BooleanRef().apply { element = true }
            var compiled = cache.getCache().getValues()[layoutExpr.trim()]
            val parseEndTime = SystemClock.elapsedRealtimeNanos()
            
            if (compiled == null) {
                cacheHit.element = false
                compiled = compiler.compile(layoutExpr, resolver)
                cache.getCache().getValues().put(layoutExpr.trim(), compiled)
            }
            
            val compileEndTime = SystemClock.elapsedRealtimeNanos()
            // This dataContext is the method parameter, which shadows the engine's own field; the
            // field reaches evaluation only through functionRegistry.
            val result = ExpressionEvaluator.evaluate(compiled, dataContext, functionRegistry)
            val evaluateEndTime = SystemClock.elapsedRealtimeNanos()
            
            // Stats are updated only when a performance session exists and its config has an
            // attached view; a thrown error skips them.
            if (perfSession != null && perfSession.renderSession.config.attachedView) {
                val bindStats = perfSession.bindStats
                bindStats.parseExprNanos += (compileEndTime - parseStartTime)
                bindStats.evaluateExprNanos += (evaluateEndTime - compileEndTime)
                bindStats.exprCount++
                if (cacheHit.element) {
                    bindStats.parseExprCacheCount++
                }
            }
            
            if (MynaAssert.isDebugMode()) {
                // On a cache hit, parse again to record how long an uncached parse would take
                val parseNanosForDebug = Ref.LongRef()
                // On a cache miss the LongRef stays at 0. The extra compile runs after
                // evaluateEndTime, so its cost never enters BindStats.
                if (cacheHit.element) {
                    val undertakeOptimizeStartTime = SystemClock.elapsedRealtimeNanos()
                    compiler.compile(layoutExpr, resolver)
                    val undertakeOptimizeEndTime = SystemClock.elapsedRealtimeNanos()
                    parseNanosForDebug.element = undertakeOptimizeEndTime - undertakeOptimizeStartTime
                }
                
                val traceRecorder = evaluateContext?.callbacks()
                // Traces are kept only when the session provides a callbacks object.
                if (traceRecorder != null) {
                    val trace = ExpressionTrace(
                        layoutExpr, result,
                        cacheHit,
                        parseStartTime, parseEndTime, compileEndTime, evaluateEndTime,
                        parseNanosForDebug
                    )
                    if (MynaAssert.isDebugMode()) {
                        @Suppress("UNCHECKED_CAST")
                        (traceRecorder.traces as CopyOnWriteArrayList<Any?>).add(trace.invoke())
                    }
                }
            }
            
            result
        } catch (e: Throwable) {
            // Code 2000 marks evaluation failures, apart from the 2001 that ExpressionBinder uses
            // for pre-compile failures.
            onInvokeLogger?.invoke(MynaExprErrorInfo(layoutExpr, e, 2000))
            MynaLogger.logError { "evaluate expression error expression=$layoutExpr error=${e.message ?: ""}" }
            null
        }
    }
}
