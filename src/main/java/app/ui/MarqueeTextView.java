/*
 * A TextView subclass that turns the platform's private marquee state into listener callbacks. On
 * each invalidate, when ellipsize is MARQUEE and a listener is set, it reads TextView's mMarquee
 * object and that object's mStatus byte by reflection. It maps a changed byte to a MarqueeStatus
 * for the listener. The Field handles are cached in static fields shared by all instances, while
 * the marquee object is kept per view. Failed lookups are reported through ErrorReporter18 and
 * retried on later calls.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

import java.lang.reflect.Field;

import kotlin.Unit;

public final class MarqueeTextView extends TuxTextView {
    public static Field fieldCache = null;
    /**
     * Shared by all instances. It is looked up from TextView.class and retried on each qualifying
     * invalidate while it is still null.
     */
    public static Field marqueeField = null;
    /**
     * Resolved from the runtime class of the first marquee object seen. Being static, that handle
     * is then used for every view.
     */
    public static Field statusField = null;
    /**
     * Once set for a view, this is never read from mMarquee again.
     */
    public Object marqueeObject;
    public MarqueeStatusListener statusListener;
    /**
     * Holds the last raw status byte. It starts at 0, so a first reading of 0 gives no callback.
     */
    public byte lastStatus;
    
    public MarqueeTextView(Context context, AttributeSet attributes) {
        // Passes defStyleAttr 0 to the superclass.
        super(context, attributes, 0);
    }
    
    /**
     * Does nothing while the handle already exists or no marquee object is known yet. If the
     * lookup fails, the handle stays null and the next call retries.
     */
    public final void initStatusField() {
        if (statusField != null) {
            return;
        }
        if (marqueeObject == null) {
            return;
        }
        Object object;
        try {
            Field declaredField = marqueeObject.getClass().getDeclaredField("mStatus");
            
            statusField = declaredField;
            if (declaredField != null) {
                declaredField.setAccessible(true);
            }
            object = Unit.INSTANCE;
            Result2.constructor_impl(object);
        } catch (Throwable result) {
            // Only a failed lookup builds a ResultFailure. Its throwable is reported below through
            // ErrorReporter18.
            object = new ResultFailure(result);
            Result2.constructor_impl(object);
        }
        Throwable exception = Result2.exceptionOrNull_impl(object);
        
        if (exception != null) {
            ErrorReporter18.reportError("MarqueeTextView get mStatus field failed", exception);
        }
    }
    
    // Reads the private TextView marquee status by reflection and notifies the listener when it changes.
    @Override
    public final void invalidate() {
        // The redraw request happens first. The exits below mean reflection runs only for marquee
        // views that have a listener.
        super.invalidate();
        if (getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
            return;
        }
        if (this.statusListener == null) {
            return;
        }
        if (this.marqueeObject == null) {
            if (marqueeField == null) {
                Object object;
                try {
                    Field declaredField = TextView.class.getDeclaredField("mMarquee");
                    
                    marqueeField = declaredField;
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                    }
                    object = Unit.INSTANCE;
                    Result2.constructor_impl(object);
                } catch (Throwable result) {
                    object = new ResultFailure(result);
                    Result2.constructor_impl(object);
                }
                Throwable exception = Result2.exceptionOrNull_impl(object);
                
                if (exception != null) {
                    ErrorReporter18.reportError("MarqueeTextView get mMarquee field failed", exception);
                }
            }
            Object object;
            try {
                Field mmarqueeField = marqueeField;
                
                // If the field holds null, or the field lookup failed, marqueeObject stays null
                // and is read again on the next invalidate.
                marqueeObject = mmarqueeField != null ? mmarqueeField.get(this) : null;
                object = Unit.INSTANCE;
                Result2.constructor_impl(object);
            } catch (Throwable result) {
                object = new ResultFailure(result);
                Result2.constructor_impl(object);
            }
            Throwable exception2 = Result2.exceptionOrNull_impl(object);
            
            if (exception2 != null) {
                ErrorReporter18.reportError("MarqueeTextView get mMarquee object failed", exception2);
            }
        }
        Object mmarqueeObject = marqueeObject;
        
        if (mmarqueeObject != null) {
            try {
                initStatusField();
                Field field = statusField;
                
                if (field != null) {
                    // getByte throws if mStatus is not readable as a byte. That is caught below
                    // and, unlike the field lookups, is not reported.
                    byte b = field.getByte(mmarqueeObject);
                    
                    if (b != lastStatus) {
                        MarqueeStatus newStatus;
                        // 0 maps to STOPPED, 1 to STARTING, 2 to RUNNING, and any other byte to
                        // STOPPED. For example, the sequence 0, 1, 2, 5, 0 gives callbacks
                        // STARTING, RUNNING, STOPPED, STOPPED, because a change is judged on the
                        // raw byte, not on the mapped status.
                        if (b == 0) {
                            newStatus = MarqueeStatus.STOPPED;
                        } else if (b == 1) {
                            newStatus = MarqueeStatus.STARTING;
                        } else if (b == 2) {
                            newStatus = MarqueeStatus.RUNNING;
                        } else {
                            newStatus = MarqueeStatus.STOPPED;
                        }
                        String str = "marquee status changed to ";
                        Logger26.info("MarqueeTextView", StringBuilderUtils.build(
                                StringBuilderUtils.newBuilder().append(str).append(newStatus).append(",origin status ").append(b)));
                        lastStatus = b;
                        MarqueeStatusListener statusListener = this.statusListener;
                        if (statusListener != null) {
                            statusListener.onStatusChanged(newStatus);
                        }
                    }
                    lastStatus = b;
                    Result2.constructor_impl(Unit.INSTANCE);
                }
            } catch (Throwable e) {
                Result2.constructor_impl(new ResultFailure(e));
            }
        }
    }
    
    /**
     * Setting null turns the polling in invalidate off.
     */
    public final void setMarqueeStatusChangeListener(MarqueeStatusListener statusListener) {
        this.statusListener = statusListener;
    }
}
