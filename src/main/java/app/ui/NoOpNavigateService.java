/*
 * NavigateService whose four navigation methods all return without doing anything, shared through
 * the INSTANCE singleton. Code holding it can call any navigation method without a null check, but
 * no screen opens for draft, post, draft-edit or draft-publish requests.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.aikit.api.common.AIGCDraft;
import com.ss.android.ugc.aweme.aikit.api.common.AIGCPost;
import com.ss.android.ugc.aweme.aikit.api.common.NavigateService;

public final class NoOpNavigateService implements NavigateService {
    public static final NoOpNavigateService INSTANCE = new NoOpNavigateService();

    @Override // com.ss.android.ugc.aweme.aikit.api.common.NavigateService
    public void navigateToDraft(Context context, AIGCDraft draft) {
    }

    @Override // com.ss.android.ugc.aweme.aikit.api.common.NavigateService
    public void navigateToPost(Context context, AIGCPost post) {
    }

    @Override // com.ss.android.ugc.aweme.aikit.api.common.NavigateService
    public void navigateToDraftEdit(Context context, AIGCDraft draft) {
    }

    @Override // com.ss.android.ugc.aweme.aikit.api.common.NavigateService
    public void navigateToDraftPublish(Context context, AIGCDraft draft) {
    }
}
