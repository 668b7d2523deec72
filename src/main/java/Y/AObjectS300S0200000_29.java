/*
 * Packs five no-argument callbacks around image loading into one class, with the id choosing the
 * body and L$0 and L$1 holding its inputs. Id 0 makes a descriptor from a registry's factory, id 1
 * tears down the current image state of a loader object, and ids 2 to 4 put a bitmap or drawable
 * into an ImageView. Any other id returns null.
 */
package Y;

import X._0zeD;
import X._0znD;
import app.ui.AnimationControl;
import app.ui.AssemType;
import app.ui.BitmapImage;
import app.ui.DataSource16;
import app.ui.DescriptorProvider;
import app.ui.DescriptorRegistry;
import app.ui.DescriptorWrapper;
import app.ui.ImageResult2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AObjectS300S0200000_29 implements Function0 {
    public final /* synthetic */ int $id;
    public Object L$0;
    public Object L$1;

    public AObjectS300S0200000_29(Object p0, Object p1, int id) {
        this.$id = id;
        this.L$0 = p0;
        this.L$1 = p1;
    }

    public static final Object invoke$0(AObjectS300S0200000_29 self) {
        // The factory is called with the stored type on every invoke, and its result is wrapped in
        // a new DescriptorWrapper each time.
        DescriptorWrapper result = new DescriptorWrapper<>((DescriptorProvider) ((DescriptorRegistry) self.L$0).factory.invoke((AssemType) self.L$1));
        return result;
    }

    public static final Object invoke$1(AObjectS300S0200000_29 self) {
        _0znD this$0 = (_0znD) self.L$0;
        DataSource16 newDataSource = (DataSource16) self.L$1;

        // A null data source is allowed and is simply not closed.
        if (newDataSource != null) {
            this$0.getClass();
            newDataSource.close();
        }

        // The result and drawable are taken out of their fields and the fields cleared before they
        // are stopped and released, so the loader no longer refers to them afterwards.
        ImageResult2<_0zeD> oldResult = this$0.LJIIIZ;
        this$0.LJIIIZ = null;
        Drawable oldDrawable = this$0.LJIIJ;
        this$0.LJIIJ = null;
        // Only drawables that are AnimationControl get stopped; any other drawable is just
        // dropped.
        if (oldDrawable != null && (oldDrawable instanceof AnimationControl)) {
            ((AnimationControl) oldDrawable).stopAnimation();
        }
        if (oldResult != null) {
            ImageResult2.release(oldResult);
        }

        return Unit.INSTANCE;
    }

    public static final Object invoke$2(AObjectS300S0200000_29 self) {
        ((ImageView) self.L$0).setImageBitmap(((BitmapImage) ((_0zeD) self.L$1)).getUnderlyingBitmap());
        return Unit.INSTANCE;
    }

    public static final Object invoke$3(AObjectS300S0200000_29 self) {
        ((ImageView) self.L$0).setImageDrawable((Drawable) self.L$1);
        return Unit.INSTANCE;
    }

    public static final Object invoke$4(AObjectS300S0200000_29 self) {
        ((ImageView) self.L$0).setImageBitmap((Bitmap) self.L$1);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            default:
                return null;
        }
    }
}
