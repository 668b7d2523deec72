/*
 * A TextWatcher for the story note editor that keeps the mention data and the mention list in step
 * with the text. After each change it pushes the manager's collected mention extras into whichever
 * creation view models exist, then looks for a mention query before the cursor. A query with no
 * space, with the cursor not right after whitespace, shows the mention list (only when
 * FeatureFlag18 is on) and starts a search; otherwise the list is hidden. The before and on-change
 * callbacks do nothing.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.feed.model.story.StoryNoteTextExtra;
import com.ss.android.ugc.aweme.story.note.StoryThoughtAvatarCreationVM;
import com.ss.android.ugc.aweme.story.note.StoryThoughtCreationVM;
import com.ss.android.ugc.aweme.story.note.StoryThoughtMentionManagerImpl;

import java.util.List;

import kotlin.text.a0;

public final class MentionTextWatcher3 implements TextWatcher {
    public final BubbleEditText editor;
    public final StoryThoughtMentionManagerImpl mentionManager;

    @Override
    public final void afterTextChanged(Editable editable) {
        // The selection start is the cursor offset used both for the query lookup and for the
        // whitespace check.
        int selectionStart = this.editor.getSelectionStart();
        StoryThoughtMentionManagerImpl impl = this.mentionManager;
        List<StoryNoteTextExtra> collectMentionTexts = impl.collectMentionTexts();
        StoryThoughtCreationVM storyThoughtCreationVM = impl.creationVM;
        // Either view model may be null; each one present receives the same list.
        if (storyThoughtCreationVM != null) {
            storyThoughtCreationVM.noteTextExtras.setValue(collectMentionTexts);
        }
        StoryThoughtAvatarCreationVM storyThoughtAvatarCreationVM = impl.avatarCreationVM;
        if (storyThoughtAvatarCreationVM != null) {
            storyThoughtAvatarCreationVM.textExtrasLiveData.setValue(collectMentionTexts);
        }
        // With a null Editable the list is neither shown nor hidden.
        if (editable != null) {
            StoryThoughtMentionManagerImpl mentionManager = this.mentionManager;
            mentionManager.getClass();
            String query = MentionEditHelper.findMentionQuery(selectionStart, editable);
            boolean z = false;
            // For example, with the text "@ann " and the cursor at 5 the character before the
            // cursor is a space, so the list is hidden.
            if (editable != null && selectionStart > 0 && Character.isWhitespace(editable.charAt(selectionStart - 1))) {
                z = true;
            }
            // Show the mention list only while the query has no space and the cursor is not after whitespace
            if (query != null && !a0.LJJIIJZLJL(query, " ", false) && !z) {
                boolean enabled = FeatureFlag18.isEnabled();
                if (enabled) {
                    try {
                        // Showing the list passes 0 for the list layout and 8 for the content
                        // view, which are View.VISIBLE and View.GONE; null views are skipped.
                        FrameLayout frameLayout = mentionManager.mentionListLayout;
                        if (frameLayout != null) {
                            ViewUtils5.setLayoutVisibility(0, frameLayout);
                        }
                        View view = mentionManager.contentView;
                        if (view != null) {
                            ViewUtils5.setVisibility(8, view);
                        }
                        StickerEditCallback3 stickerEditCallback3 = mentionManager.mentionCallback;
                        // The callback is told the count is 0 only when it is not loading; the
                        // second read fetches the field again.
                        if (stickerEditCallback3 != null && !stickerEditCallback3.isLoading() && (stickerEditCallback3 = mentionManager.mentionCallback) != null) {
                            stickerEditCallback3.onCountChanged(0, false);
                        }
                    } catch (Exception e) {
                        // On failure the message string is built but its result is not kept, and
                        // the search below still runs.
                        StringBuilder sb = StringBuilderUtils.newBuilder();
                        sb.append("showMentionList() - Failed to display mention list with error message: ");
                        sb.append(e.getMessage());
                        StringBuilderUtils.release(sb);
                    }
                }
                // The search runs even when the flag is off; only the list visibility is left as
                // it was.
                mentionManager.searchMentions(query);
                return;
            }
            // A missing query, a query with a space, or a cursor after whitespace all hide the
            // list.
            mentionManager.hideMentionList();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public MentionTextWatcher3(BubbleEditText bubbleEditText, StoryThoughtMentionManagerImpl storyThoughtMentionManagerImpl) {
        this.editor = bubbleEditText;
        this.mentionManager = storyThoughtMentionManagerImpl;
    }
}
