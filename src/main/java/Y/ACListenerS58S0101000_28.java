/*
 * Handles clicks on an input fragment's images, choosing one of two handlers by listenerId. Both
 * read the clicked view's tag, act only when it is an InputImage, and then call an action on the
 * fragment's InputActions using the stored position.
 */
package Y;

import app.ui.InputImage;
import app.ui.InputFragment2;
import app.ui.InputActions;

import android.view.View;

public class ACListenerS58S0101000_28 implements View.OnClickListener {
    public final int listenerId;
    public int position;
    public Object target;

    public ACListenerS58S0101000_28(InputFragment2 input, int position, int listenerId) {
        this.listenerId = listenerId;
        this.target = input;
        this.position = position;
    }

    // Image click → preview image or extract frames
    public static final void onClickImage(ACListenerS58S0101000_28 listener, View view) {
        // The image comes from the view tag and not from position; position is only the index
        // passed to frame extraction.
        Object data = view.getTag();

        if (data instanceof InputImage) {
            InputImage image = (InputImage) data;

            if (image != null) {
                InputFragment2 input = (InputFragment2) listener.target;
                int index = listener.position;

                // enableReplace chooses the action: false previews the image object, while true
                // extracts frames at the stored index.
                if (!image.enableReplace) {
                    // Standard image preview
                    ((InputActions) input.getActions())
                            .onPreviewImageAction.invoke(image);
                } else {
                    // Frame extraction action
                    ((InputActions) input.getActions())
                            .onExtractFramesActions.invoke(index);
                }
            }
        }
    }

    // Extract frames button click
    public static final void onClickExtract(ACListenerS58S0101000_28 listener, View view) {
        Object tag = view.getTag();

        // Unlike onClickImage, this ignores enableReplace and always requests extraction when the
        // tag is an InputImage.
        if (tag instanceof InputImage && tag != null) {
            InputFragment2 input = (InputFragment2) listener.target;
            int index = listener.position;

            ((InputActions) input.getActions())
                    .onExtractFramesActions.invoke(index);
        }
    }

    @Override
    public final void onClick(View view) {
        // 0 handles an image tap and 1 the extract button; other ids are ignored.
        switch (this.listenerId) {
            case 0:
                ACListenerS58S0101000_28.onClickImage((ACListenerS58S0101000_28) this, view);
                return;
            case 1:
                ACListenerS58S0101000_28.onClickExtract((ACListenerS58S0101000_28) this, view);
                return;
            default:
                return;
        }
    }
}
