package app.ui

import kotlinx.coroutines.CoroutineScope

/** Coroutine run by the image upload processor; forces a remote fetch of the upload auth config. */
internal val imageUploadProcessCoroutine: suspend CoroutineScope.() -> Unit = {
    TakoImageUploadAuthConfigCache.fetchValidUploadAuthConfig(forceFetchFromRemote = true, callback = {})
}
