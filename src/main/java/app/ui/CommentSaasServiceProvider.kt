/*
 * Exposes ICommentSaasService, looked up from ServiceManager once on first read and then cached.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.services.ICommentSaasService

object CommentSaasServiceProvider {

    val commentService: ICommentSaasService by lazy {
        ServiceManager.get().getService(ICommentSaasService::class.java)
    }
}
