/*
 * When an entrance animation ends, hands a Bitmap to a title assem and increments a persisted show
 * counter. `switching_field` picks the assem type: 0 for TopTitleAssem and 1 for
 * SevenSheetTopTitleAssem. Both paths use the same preference key, so they share one counter. Any
 * other value does nothing.
 */
package Y;

import app.ui.TakoPrefs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.tako.botpage.toptitle.TopTitleAssem;
import com.ss.android.ugc.aweme.tako.otherpage.sheet.SevenSheetTopTitleAssem;

public class ALAdapterS10S0300000_19 extends AnimatorListenerAdapter {
    public final int switching_field;
    /**
     * May be null. The counter still increments when no image is set.
     */
    public Object image;
    public Object assem;
    public Object extra;

    public ALAdapterS10S0300000_19(Object obj, Object obj2, Object obj3, int i) {
        super();
        this.switching_field = i;
        this.image = obj;
        this.assem = obj2;
        this.extra = obj3;
    }

    public static final void onAnimationEnd$0(ALAdapterS10S0300000_19 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
        Bitmap bitmap = (Bitmap) adapter.image;
        // The cast to Integer accepts null, so `extra` may be left unset.
        if (bitmap != null) {
            ((TopTitleAssem) adapter.assem).setEntranceImage(bitmap, (Integer) adapter.extra);
        }

        // Counts how often the entrance animation has been shown.
        int showTimes = TakoPrefs.getKeva().getInt("tako_key_top_title_square_entrance_anim_show_times", 0);
        // With no stored value the read returns the default 0, so the first completed animation
        // stores 1.
        TakoPrefs.getKeva().storeInt("tako_key_top_title_square_entrance_anim_show_times", showTimes + 1);
    }

    public static final void onAnimationEnd$1(ALAdapterS10S0300000_19 adapter, Animator animator) {
        adapter.super$onAnimationEnd(animator);
        Bitmap bitmap = (Bitmap) adapter.image;

        if (bitmap != null) {
            ((SevenSheetTopTitleAssem) adapter.assem).setEntranceImage(bitmap, (Integer) adapter.extra);
        }

        // Uses the same key as type 0, so end events of either type add to one shared total.
        int showTimes = TakoPrefs.getKeva().getInt("tako_key_top_title_square_entrance_anim_show_times", 0);
        TakoPrefs.getKeva().storeInt("tako_key_top_title_square_entrance_anim_show_times", showTimes + 1);
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        switch (this.switching_field) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                super.onAnimationEnd(animator);

        }

    }

    private void super$onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
    }

}
