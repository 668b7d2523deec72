package com.ss.android.ugc.aweme.service

/**
 * Brackets the activity calls that strict mode watches.
 */
interface IStrictModeService {
    fun beginFinish()
    fun endFinish()
    fun beginIsDestroyed()
    fun endIsDestroyed()
    fun beginIsFinishing()
    fun endIsFinishing()
}
