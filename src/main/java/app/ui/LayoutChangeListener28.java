/*
 * Reacts to view layout changes in one of two ways picked by kind. Kind 0 treats owner as a
 * CommentCellView and extra as a CommentItemCell, detaches itself on the first layout and hands
 * both to HandlerHook.viewPost inside a SwitchRunnable. Kind 1 treats owner as a BulletinEditAssem
 * and extra as its EditText, and refits the assem's hint text to the field's inner width whenever
 * that width changes while the field is empty.
 */
package app.ui;

import runnables.SwitchRunnable;

import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.CommentItemCell;
import com.ss.android.ugc.aweme.inbox.bulletin.assem.BulletinEditAssem;

public class LayoutChangeListener28 implements View.OnLayoutChangeListener {
    public Object owner;
    // 附加引用
    public Object extra;
    // 监听器类型
    public final int kind;

    public LayoutChangeListener28(Object owner, Object extra, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0:
                onLayoutChange0(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            case 1:
                onLayoutChange1(this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }

    public static final void onLayoutChange0(LayoutChangeListener28 listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes this branch run only once, on the first layout after the
        // listener is added.
        view.removeOnLayoutChangeListener(listener);
        CommentCellView target = (CommentCellView)listener.owner;
        HandlerHook.viewPost(target, new SwitchRunnable((CommentItemCell)listener.extra, target, 26));
    }

    public static final void onLayoutChange1(LayoutChangeListener28 listener, View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        boolean flag = ((BulletinEditAssem)listener.owner).hintLocked;
        if (flag) return;

        // Inner width from the new bounds, e.g. left 0, right 500, padding left 20 and right 30
        // give 450.
        int space = right - left - ((EditText)listener.extra).getPaddingLeft() - ((EditText)listener.extra).getPaddingRight();

        // The width is recorded before the paint, hint and text checks, so a later layout with the
        // same width skips this block even if one of those checks returned early.
        if (space > 0 && space != ((BulletinEditAssem)listener.owner).hintWidth) {
            //记录可用宽度
            ((BulletinEditAssem)listener.owner).hintWidth = space;
            TextPaint textPaint = ((EditText)listener.extra).getPaint();

            if (textPaint == null) return;

            CharSequence e = ((BulletinEditAssem)listener.owner).hintText;
            if (e == null) return;


            CharSequence text =
                    ApiCallHooks.getEditTextText(
                            ((EditText)listener.extra),
                            new ApiCallContext("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOmYZDWkjC89rEkgiUU1lvKYawI06Q5BzgbIIEL5v5x2gsxGrDc", null)
                    );

            // Only an empty field gets the shortened hint; END truncation cuts the hint to fit
            // within space pixels and ends it with an ellipsis.
            if (text == null || text.length() == 0) {
                //根据输入框宽度，计算其中可展示的最大文字数量
                CharSequence ellipsize = TextUtils.ellipsize(e, textPaint, space, TextUtils.TruncateAt.END);
                ((EditText)listener.extra).setHint(ellipsize);
            }
        }
    }
}
