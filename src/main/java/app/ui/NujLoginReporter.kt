package app.ui

/** NUJ 登录上报器 */
object NujLoginReporter {
    
    const val LOGIN_LOG_LEVEL = 0

    /** 上报 NUJ 登录状态 */
    fun reportNujLogin() {
        // Reports only when the cold boot state is non-zero.
        if (ColdBootState.state != 0) {
            TracingUtil.report("nuj_login") { }
        }
    }
}
