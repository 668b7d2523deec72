/*
 * Animator listener that makes the BulletinView show the bulletin at its index once a transition
 * animation ends. It resets the container to full opacity and no offset, hides the placeholder and
 * loads the icon into the image view. It then sets and scrolls the text, updates currentIndex and
 * toggles the overflow marker. The completion runnable runs last, after all view state is in
 * place.
 */
package app.ui;

import android.animation.Animator;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class BulletinAnimationEndAdapter extends AnimatorListenerStub {

    public final BulletinView bulletinView;
    public final Runnable onFinished;
    public final int index;

    public BulletinAnimationEndAdapter(BulletinView bulletinView, int index, Runnable onFinished) {
        this.bulletinView = bulletinView;
        this.index = index;
        this.onFinished = onFinished;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // 显示
        ViewUtils5.setAlpha(bulletinView.container, 1.0F);
        ViewUtils5.setTranslationY(bulletinView.container, 0.0F);
        ViewUtils5.updateVisibility(View.GONE, bulletinView.placeholderView);
        // ListProtector.get fetches the bulletin at index; the same lookup is repeated below to
        // build the text.
        BulletinItem bulletinitem = ListProtector.get(bulletinView.bulletins, index);
        List<String> avatarUrls = bulletinitem.icon.getUrls();
        ImageRequestBuilder4 imageLoader = ImageLoader2.getInstance().load(avatarUrls);
        imageLoader.scaleType = ImageView.ScaleType.CENTER_CROP;
        // The image is requested at the image view's current width and height and center-cropped.
        int width = bulletinView.imageView.getWidth();
        int height = bulletinView.imageView.getHeight();
        imageLoader.overrideWidth = width;
        imageLoader.overrideHeight = height;
        imageLoader.into((bulletinView.imageView));
        String text = bulletinView.getBulletinText(ListProtector.get(bulletinView.bulletins, index));
        bulletinView.textView.setText(text);
        // 更新文本
        bulletinView.textView.setScrollX(bulletinView.computeScrollX());
        BulletinView bulletinview = bulletinView;
        bulletinview.currentIndex = index;
        ViewUtils5.setVisibility(View.GONE, bulletinview.leftBackground);
        Paint paint = bulletinView.textView.getPaint();
        // With no Paint the width counts as 0, so the overflow marker is hidden; text measuring
        // 320 px in a 300 px wide text view shows it.
        if ((paint != null ? paint.measureText(text) : 0.0F) > bulletinView.textView.getWidth()) {
            ViewUtils5.setVisibility(View.VISIBLE, bulletinView.overflowView);
        } else {
            ViewUtils5.setVisibility(View.GONE, bulletinView.overflowView);
        }
        onFinished.run();
    }
}
