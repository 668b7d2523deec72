/*
 * Flow collector that shows a comment top bar for each collected non-empty string. It takes the
 * first ICommentTopBarAbilityService that ListUtils17.firstOrNull returns from ServiceManager. It
 * passes the stored fragment, position, scene and Aweme, with the string as the bar text. Nothing
 * is shown when StringUtils13.isNotEmpty rejects the string or no service comes back, and emit
 * returns Unit in every case.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.comment.services.ICommentTopBarAbilityService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.CommentTopBarText;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Unit;

public final class CommentTopBarEmitter<T> implements FlowCollector {
    public final Aweme aweme;
    public final Fragment fragment;
    public final Integer position;
    public final String scene;

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // Each emitted value is cast to String, so a flow of another type fails here with
        // ClassCastException.
        String str = (String) obj;
        if (StringUtils13.isNotEmpty(str)) {
            ICommentTopBarAbilityService iCommentTopBarAbilityService = ListUtils17.firstOrNull(ServiceManager.get().getServices(ICommentTopBarAbilityService.class));
            if (iCommentTopBarAbilityService != null) {
                // Only the text is given as a CommentTopBarText. All other optional arguments are
                // passed as null.
                iCommentTopBarAbilityService.showTopBar(this.fragment, this.position, this.scene, this.aweme, null, null, null, null, null, new CommentTopBarText(str, null, null, null), null);
            }
        }
        return Unit.INSTANCE;
    }

    public CommentTopBarEmitter(Fragment fragment2, Aweme aweme2, Integer num, String str) {
        this.fragment = fragment2;
        this.position = num;
        this.scene = str;
        this.aweme = aweme2;
    }
}
