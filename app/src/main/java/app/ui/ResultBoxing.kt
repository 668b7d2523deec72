package app.ui

/** Boxes an unboxed result (a value, or a failure) into a kotlin.Result object. */
fun boxResult(result: Any?): Any {
    val exception = Result2.exceptionOrNull_impl(result)
    val boxed: Result<Any?> = if (exception != null) Result.failure(exception) else Result.success(result)
    return boxed
}
