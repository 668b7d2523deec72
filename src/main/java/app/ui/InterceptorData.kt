/*
 * Pairs an interceptor with the reason its waiting continuation was resumed.
 */
package app.ui

data class InterceptorData(
    val interceptor: TemplateEffectInterceptor,
    val resumeReason: String
)
