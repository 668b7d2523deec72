package app.ui

  // retry's retryWhen predicate: retries while attempts are left and the predicate accepts the cause
  internal suspend fun retryFlowContinuation(maxRetries: Long, cause: Throwable, currentAttempt: Long, body: suspend (Throwable) -> Boolean): Boolean {
    // The limit is checked before body, so body is skipped once attempts run out. With maxRetries
    // 0 it always returns false.
    return if (currentAttempt >= maxRetries) {
      false
    } else {
      body.invoke(cause)
    }
  }
