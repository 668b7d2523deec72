/*
 * On the Done action, posts the current editor text of a news-anchor publish page to the page's
 * view model, as a title change (type 0) or a link change (type 1). The text is read from the
 * editor in the held ArticleEditorHolder, not from the TextView that fired the action.
 */
package app.ui;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishPage;
import com.ss.android.ugc.aweme.ogc.news.anchor.producer.NewsAnchorPublishViewModel;

public class EditorActionListener7 implements TextView.OnEditorActionListener {
    // Selects which editor action handler runs.
    public final int type;
    /**
     * Cast to NewsAnchorPublishPage and ArticleEditorHolder on each Done action; the constructor's
     * parameter types fix what these fields hold.
     */
    public Object page;
    public Object editorHolder;

    public EditorActionListener7(NewsAnchorPublishPage newsAnchorPublishPage, ArticleEditorHolder articleEditorHolder, int i) {
        this.type = i;
        this.page = newsAnchorPublishPage;
        this.editorHolder = articleEditorHolder;
    }

    public static final boolean onEditorAction0(EditorActionListener7 listener, TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE; any other action id posts nothing.
        if (i == 6) {
            NewsAnchorPublishViewModel newsAnchorPublishViewModel = ((NewsAnchorPublishPage) listener.page).getViewModel();
            ChangeType changeType = ChangeType.TITLE_CHANGE;
            Editable text = ApiCallHooks.getNewsEditorText(((ArticleEditorHolder) listener.editorHolder).getEditor(), new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOWvYNHA2SWLHTU5qLglE6Or4xDtyojXJOkCfyNUoyd1dnh3q5UCJ5I8NL1HvDE=", null));
            String obj;
            // Missing text becomes an empty string, so the view model always receives a non-null
            // value.
            if (text == null || (obj = text.toString()) == null) {
                obj = "";
            }
            newsAnchorPublishViewModel.postChange(new EditorChange(changeType, obj, true, true));
        }
        // Returns false even after posting, so the TextView still runs its default handling for
        // the action.
        return false;
    }

    public static final boolean onEditorAction1(EditorActionListener7 listener, TextView textView, int i, KeyEvent keyEvent) {
        // Same as type 0, except that the change is tagged LINK_CHANGE.
        if (i == 6) {
            NewsAnchorPublishViewModel newsAnchorPublishViewModel = ((NewsAnchorPublishPage) listener.page).getViewModel();
            ChangeType changeType = ChangeType.LINK_CHANGE;
            Editable text = ApiCallHooks.getNewsEditorText(((ArticleEditorHolder) listener.editorHolder).getEditor(), new EncodedString("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOWvYNHA2SWLHTU5qLglE6Or4xDtyojXJOkCfyNUoyd1dnh3q5UCJ5I8NL1HvDE=", null));
            String obj;
            if (text == null || (obj = text.toString()) == null) {
                obj = "";
            }
            newsAnchorPublishViewModel.postChange(new EditorChange(changeType, obj, true, true));
        }
        return false;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                return onEditorAction0(this, textView, i, keyEvent);
            case 1:
                return onEditorAction1(this, textView, i, keyEvent);
            default:
                return false;
        }
    }
}
