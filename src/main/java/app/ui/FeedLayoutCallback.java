/*
 * A contract that a feed item layout offers its host. It covers binding text and labels into
 * views; showing, hiding and removing views; setting sizes, margins, listeners and image requests;
 * and querying state such as loading, selection, expansion, visibility and clickability.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ss.android.ugc.aweme.ui.layout.FeedContentLayoutInfo;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public interface FeedLayoutCallback {
    void bindLabel(View labelView, String labelText);
    void bindView(View feedView, String text);
    void hideView(View feedView);
    void setImageRequest(LightenImageRequestBuilder builder);
    void setSize(int width, int height);
    void showImage(View feedView);
    void setMargins(View feedView, int left, int top, int right, int bottom);
    /**
     * The same touch listener is installed on all three given views.
     */
    void setTouchListeners(View feedView, View feedView2, View feedView3, View.OnTouchListener listener);
    void setActionListener(ClickListener listener);
    void setItemListener(ClickListener listener);
    void removeView(View feedView);
    /**
     * Takes the action to run as a Function0, together with two flags that are handed to the
     * implementation.
     */
    void runOnLoad(Function0 function, boolean recursive, boolean attachListener);
    void setTitle(String title);
    void setDescription(String description);
    boolean isLoading();
    void setSubtitle(String title);
    boolean checkPermission(int permissionId, String description, boolean isRequired);
    void reset();
    boolean isSelected();
    /**
     * Width and height come back as a Pair of boxed integers, matching the two values passed to
     * setSize.
     */
    Pair<Integer, Integer> getSize();
    boolean isEnable();
    boolean isTitleVisible();
    /**
     * Returns three integer positions packed in a ValueTriple.
     */
    ValueTriple<Integer, Integer, Integer> getPositions();
    boolean isShowing();
    Integer getIndex();
    boolean isClickable();
    /**
     * Combines the text, the current layout info, photo title data and description data into a
     * FeedContentLayoutInfo that the implementation returns.
     */
    FeedContentLayoutInfo layout(String text, FeedContentLayoutInfo info, PhotoTitleData photoTitleData, DescriptionData2 mobData);
    boolean isExpanded();
    Drawable getBackground();
}
