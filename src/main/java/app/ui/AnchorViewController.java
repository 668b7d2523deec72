package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.AdAnchorsExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Represents a controller for managing anchor views.
 */
public interface AnchorViewController {

    /**
     * Attaches the anchor view to the specified parent view.
     *
     * @param parentView The parent view to attach the anchor view to.
     */
     void attachTo(ViewGroup parentView);

    /**
     * Sets the data for the anchor view.
     *
     * @param extras The anchor extras.
     * @param url The model containing the anchor URL.
     */
     void setAnchorData(AdAnchorsExtras extras, UrlModel url);

    /**
     * Checks if the anchor view is currently shown.
     *
     * @return true if the anchor view is shown, false otherwise.
     */
     boolean isShown();

    /**
     * Hides the anchor view.
     */
     void hide();

    /**
     * Detaches the anchor view from its parent.
     */
     void detach();

    /**
     * Binds the anchor view with the specified anchor data ID and anchor data model.
     *
     * @param anchorDataId The ID of the anchor data.
     * @param anchorData The model containing the anchor data.
     */
     void bind(String anchorDataId, AdAnchorsExtras anchorData);

    /**
     * Sets the image for the anchor view.
     *
     * @param image The image URL or data.
     */
     void setAnchorImg(UrlModel image);

    /**
     * Sets the listener to be called when the second line of the anchor view is displayed.
     *
     * @param listener The listener to be set.
     */
     void setShowSecondLineListener(Function0<Unit> listener);
}
