/*
 * Callback that fills an assembly's RecyclerView with a preview of a space post delivered in a
 * result holder. It returns early when the holder or its post is null. Otherwise it hides the
 * captured root view, makes the list ignore touches, and creates the preview assembly's view model
 * through its lazy holder. It then builds rows for text or poll posts and installs a new adapter.
 * Other post types return after those steps with no adapter change and no event.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.chatroom.api.SpaceCommentItem;
import com.bytedance.android.livesdk.chatroom.api.SpacePoll;
import com.bytedance.android.livesdk.chatroom.api.SpacePollOption;
import com.bytedance.android.livesdk.chatroom.api.SpacePost;
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.setting.view.assem.SpacePostPreviewAssem;
import com.bytedance.assem.arch.core.UIAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PostPreviewBinder extends LambdaBase implements Function2 {
    public final View rootView;
    public final SpacePostPreviewAssem previewAssem;

    public PostPreviewBinder(View view, SpacePostPreviewAssem assem) {
        this.rootView = view;
        this.previewAssem = assem;
        super(2);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        UIAssem assem = (UIAssem) p1;
        ResultHolder resultHolder = (ResultHolder) p2;

        if (resultHolder == null) return Unit.INSTANCE;
        SpacePost post = (SpacePost) resultHolder.value;
        if (post == null) return Unit.INSTANCE;

        View rootView = this.rootView;
        SpacePostPreviewAssem assemRef = this.previewAssem;

        // The root view is hidden with 8 (View.GONE) for each non-null post, before the type
        // check, so an unsupported type still leaves it hidden.
        ViewUtils2.changeVisibility(8, rootView);

        View contentView = assem.getRootView();
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.hen);

        // The listener consumes each touch, so the preview list cannot be scrolled or tapped
        // through its own handling.
        recyclerView.setOnTouchListener(TouchConsumer22.INSTANCE);

        AssemVMLazy vmLazy = assemRef.vmLazy;
        DelegatedProperty<?>[] props = SpacePostPreviewAssem.properties;
        // getValue is called for its effect of creating the lazily held view model; the returned
        // value is not used.
        vmLazy.getValue();

        int postType = post.postType;
        ArrayList<PollListItem> items;

        // Text posts produce the post row, up to the first three comments, and a bottom action
        // row; for example, one comment gives three rows.
        if (postType == PostType.TEXT.getValue()) {
            items = new ArrayList<>();
            items.add(new TextPostItem(post));

            List<SpaceCommentItem> comments = ListUtils17.take(post.commentList, 3);
            for (SpaceCommentItem comment : comments) {
                items.add(new SubSpaceCommentItem(comment, post));
            }

            items.add(new PostBottomActionItem(post));
        } else if (postType == PostType.POLL.getValue()) {
            items = new ArrayList<>();
            items.add(new PollPostItem(post));

            SpacePoll pollInfo = post.pollInfo;
            if (pollInfo != null) {
                List<SpacePollOption> options = pollInfo.optionList;
                if (options != null) {
                    int index = 1;
                    for (SpacePollOption option : options) {
                        // Positions 1 to 26 become the letters A to Z, because '@' + 1 is 'A', and
                        // any later option is labelled "?"; for example, option 27 shows "?".
                        char letter = (char) ('@' + index);
                        String label;
                        if (1 <= index && index < 27) {
                            label = String.valueOf(letter);
                        } else {
                            label = "?";
                        }
                        items.add(new PollItem2(post, option, label));
                        index++;
                    }
                }
            }

            items.add(new PostBottomActionItem(post));
        } else {
            // Other post types end the call here, leaving the list's existing adapter in place.
            return Unit.INSTANCE;
        }

        // Each call installs a new adapter and linear layout manager, replacing the list's
        // previous ones.
        PostTextAdapter adapter = new PostTextAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);

        return Unit.INSTANCE;
    }
}
