/*
 * Card view that shows a local cover image beside a remote icon, with a close button and two
 * action buttons. The constructor inflates the layout into itself, wires the clicks and sets every
 * label from resources. bind then loads both images. Each attach to a window schedules delayed
 * work half a second later. createEntranceAnimators builds the scale and fade animators for one
 * image.
 */
package app.ui;

import Y.ClickListener;
import Y.DelayedRunnable;

import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class CategoryCardView extends FrameLayout {
    public final DraweeImageView leftImage;
    public final DraweeImageView rightImage;
    public CoverData2 coverData;

    public CategoryCardView(HostActivity context) {
        super(context, null, 0);
        ViewUtils5.inflate(ViewUtils5.layoutInflater(context), R.layout.d63, this, true);

        leftImage = findViewById(R.id.jkh);
        rightImage = findViewById(R.id.jki);

        TuxIconView closeButton = findViewById(R.id.dq0);
        TuxButton mainButton = (TuxButton) findViewById(R.id.cc3);
        TuxButton secondaryButton = (TuxButton) findViewById(R.id.cc5);
        TextView titleTextView = findViewById(R.id.znd);
        TextView descriptionTextView = findViewById(R.id.yq7);

        // All three buttons use the same ClickListener class with this view; only the integers 30,
        // 31 and 32 tell the three apart.
        ViewUtils5.setOnClickListener(closeButton, new ClickListener(this, 30));
        ViewUtils5.setOnClickListener(mainButton, new ClickListener(this, 31));
        ViewUtils5.setOnClickListener(secondaryButton, new ClickListener(this, 32));

        titleTextView.setText(getContext().getString(R.string.u0));
        descriptionTextView.setText(getContext().getString(R.string.tz));
        mainButton.setText(getContext().getString(R.string.ty));
        secondaryButton.setText(getContext().getString(R.string.u1));
    }

    public final void bind(CoverData2 coverData) {
        this.coverData = coverData;

        // coverUrl is treated as a local file path, wrapped as a file URI string, then loaded into
        // the left image.
        ImageLoader7.load(leftImage, Uri.fromFile(new LocalFile(coverData.coverUrl)).toString(), -1, -1);
        BitmapImageView imageView = rightImage;

        // The icon URL is requested with IMMEDIATE priority through a newly built controller, so
        // each bind replaces the controller on the right image.
        ImageRequestBuilder5 builder = ImageRequestBuilder5.fromUri(UriProtector.parse(coverData.iconUrl));
        builder.priority = Priority7.IMMEDIATE;
        ImageRequest3 request = builder.build();

        DraweeControllerBuilder controllerBuilder = DraweeControllerFactory.newControllerBuilder();
        controllerBuilder.imageRequest = request;

        imageView.setController(controllerBuilder.build());
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The delayed runnable is posted again on every attach and runs 500 ms after it.
        HandlerHook.viewPostDelay(this, new DelayedRunnable(this, 43), 500L);
    }

    /**
     * Returns the scale X, scale Y and alpha animators in that order. Each is created with a value
     * (1.2 for the scales, 5 for alpha) and given a target of 1.
     */
    public static List<AnimatedProperty> createEntranceAnimators(DraweeImageView imageView) {
        List<AnimatedProperty> animators = new ArrayList<>();
        AnimatedProperty scaleX = InterpolatorFactory3.createAnimator(imageView, AnimatedProperty.SCALE_X, 1.2f);
        scaleX.setTargetValue(1f);
        animators.add(scaleX);

        AnimatedProperty scaleY = InterpolatorFactory3.createAnimator(imageView, AnimatedProperty.SCALE_Y, 1.2f);
        scaleY.setTargetValue(1f);
        animators.add(scaleY);

        AnimatedProperty alpha = InterpolatorFactory3.createAnimator(imageView, AnimatedProperty.ALPHA, 5f);
        alpha.setTargetValue(1f);
        animators.add(alpha);

        return animators;
    }

    public static final int DEFAULT_FLAG = 0;
}
