package app.ui;

import android.animation.Animator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Layout;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * View, handler and bundle calls that the files make through one place (set a view's visibility,
 * alpha or layout params, inflate a layout, post a task, put a bundle value ...), under the names
 * that the files call: each does the framework call that its name and arguments say.
 */
public final class ViewUtils2 {
    private ViewUtils2() {
    }

    public static void addGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addOnAttachListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void addOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addOnPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addViewTreeListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static Context appContextOf(Context c) {
        return c.getApplicationContext();
    }

    public static void applyAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyContainerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyDefaultLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyGroupLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyIconLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsTo(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLinearLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMarginParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyMargins(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyOffset(View v, float f) {
        v.setTranslationY(f);
    }

    public static void applyRotation(View v, float f) {
        v.setRotation(f);
    }

    public static void applyScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void applyScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void applySpinnerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static Context asContext(Context c) {
        return c.getApplicationContext();
    }

    public static void attachClick(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachClickListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachFrameLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void attachLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void bindClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindToView(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static int booleanHashCode(boolean b) {
        return Boolean.hashCode(b);
    }

    public static void changeVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void changeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void clearAnimations(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearChildViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearContainer(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearTags(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static ExecutorService createExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static LayoutInflater createInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static void detachFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFromParent(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void detachView(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void detachView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void dismiss(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dismissDialog(Dialog dlg) {
        dlg.dismiss();
    }

    public static float dpToPx(Number n) {
        return DpConverter2.dpToPx(n);
    }

    public static String externalStorageState() {
        return Environment.getExternalStorageState();
    }

    public static String format(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String format(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static String formatString(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String formatText(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static LayoutInflater from(Context c) {
        return LayoutInflater.from(c);
    }

    public static Context getAppContext(Context c) {
        return c.getApplicationContext();
    }

    public static Context getApplicationContext(Context c) {
        return c.getApplicationContext();
    }

    public static Choreographer getChoreographer() {
        return Choreographer.getInstance();
    }

    public static Thread getCurrentThread() {
        return Thread.currentThread();
    }

    public static File getExternalCacheDir(Context c) {
        return c.getCacheDir();
    }

    public static LayoutInflater.Factory getFactory2(LayoutInflater inf) {
        return inf.getFactory();
    }

    public static int getIdentifier(Resources res, String s2, String s, String s3) {
        return res.getIdentifier(s, s2, s3);
    }

    public static LayoutInflater getInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater getLayoutInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static int getOffsetForHorizontal(Layout ly, int i, float f) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static int getOffsetForPoint(Layout ly, int i, float f) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static PackageInfo getPackageInfo(PackageManager pm, String s, int i) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(s, i);
    }

    public static int getResourceId(Resources res, String s2, String s, String s3) {
        return res.getIdentifier(s, s2, s3);
    }

    public static int getStreamMaxVolume(AudioManager am, int i) {
        return am.getStreamMaxVolume(i);
    }

    public static String getStringFormatted(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static Object getSystemService(Context c, String s) {
        return c.getSystemService(s);
    }

    public static Object getSystemServiceSafe(Context c, String s) {
        return c.getSystemService(s);
    }

    public static void handleException(Throwable t) {
        t.printStackTrace();
    }

    public static int hashBoolean(boolean b) {
        return Boolean.hashCode(b);
    }

    public static int hashDouble(double d) {
        return Double.hashCode(d);
    }

    public static int hashLong(long l) {
        return Long.hashCode(l);
    }

    public static void hideView(View v, int i) {
        v.setVisibility(i);
    }

    public static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    public static View inflate(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflate(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateChild(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateInto(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateLayout(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateLayout(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateLayoutInto(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateView(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static LayoutInflater inflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater inflaterFor(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater inflaterFrom(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater inflaterOf(Context c) {
        return LayoutInflater.from(c);
    }

    public static boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public static String languageOf(Locale loc) {
        return loc.getLanguage();
    }

    public static LayoutInflater layoutInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater layoutInflaterFrom(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater layoutInflaterOf(Context c) {
        return LayoutInflater.from(c);
    }

    public static void logError(Throwable t) {
        t.printStackTrace();
    }

    public static void logException(Throwable t) {
        t.printStackTrace();
    }

    public static String logJson(JSONObject json) {
        return json.toString();
    }

    public static void logThrowable(Throwable t) {
        t.printStackTrace();
    }

    public static Choreographer mainChoreographer() {
        return Choreographer.getInstance();
    }

    public static ExecutorService newExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static boolean post(Handler h, Runnable r) {
        return h.post(r);
    }

    public static void postAction(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static boolean postDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayed(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedCompat(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedCompat(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedToHandler(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedToHandler(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postRunnable(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postToHandler(Handler h, Runnable r) {
        return h.post(r);
    }

    public static void postToHandler(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static boolean postToHandlerAtFrontOfQueue(Handler h, Runnable r) {
        return h.postAtFrontOfQueue(r);
    }

    public static boolean postToHandlerDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postToHandlerDelayed(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static void printStackTrace(Throwable t) {
        t.printStackTrace();
    }

    public static void putBundle(Bundle val, Bundle bu, String k) {
        bu.putBundle(k, val);
    }

    public static void putBundle(Bundle bu, String k, Bundle val) {
        bu.putBundle(k, val);
    }

    public static void putBundleList(Bundle bu, String k, Bundle val) {
        bu.putBundle(k, val);
    }

    public static void putBundleString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putBundleValue(String k, Object val, Bundle bu) {
        putAny(bu, k, val);
    }

    public static void putBundleValue(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putExtra(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putList(Bundle bu, String k, ArrayList<String> val) {
        bu.putStringArrayList(k, val);
    }

    public static void putParam(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putParcelable(Bundle bu, String k, Parcelable val) {
        bu.putParcelable(k, val);
    }

    public static void putParcelableList(Bundle bu, String k, Parcelable val) {
        bu.putParcelable(k, val);
    }

    public static void putString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringExtra(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putUri(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putValue(String k, Object val, Bundle bu) {
        putAny(bu, k, val);
    }

    public static void recycle(Bitmap bmp) {
        bmp.recycle();
    }

    public static void recycleBitmap(Bitmap bmp) {
        bmp.recycle();
    }

    public static Intent registerReceiver(Context c, BroadcastReceiver rc, IntentFilter fl) {
        return c.registerReceiver(rc, fl);
    }

    public static void releaseBitmap(Bitmap bmp) {
        bmp.recycle();
    }

    public static void removeAllChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAllViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeChild(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeChild(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromContainer(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromGroup(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromGroup(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeGlobalListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnAttachListener(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeOnDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnDrawListener lis) {
        obs.removeOnDrawListener(lis);
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeOnScrollChangedListener(ViewTreeObserver obs, ViewTreeObserver.OnScrollChangedListener lis) {
        obs.removeOnScrollChangedListener(lis);
    }

    public static void removeView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewAt(int i, ViewGroup g) {
        g.removeViewAt(i);
    }

    public static void removeViewFix31(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewFrom(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void report(Throwable t) {
        t.printStackTrace();
    }

    public static void reportError(Throwable t) {
        t.printStackTrace();
    }

    public static void reportException(Throwable t) {
        t.printStackTrace();
    }

    public static void rotate(View v, float f) {
        v.setRotation(f);
    }

    public static void runWhenAttached(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static boolean scheduleDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean sendEmptyMessage(Handler h, int i) {
        return h.sendEmptyMessage(i);
    }

    public static void setAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaCompat(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaOf(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaValue(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAnimationVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setAttachListener(View v, View.OnAttachStateChangeListener lis) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void setAuthorClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setAuthorVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setAvatarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setBackgroundAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setBadgeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setButtonClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setButtonVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCheckBoxClickListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckedChangeListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckedListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setChildVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickAction(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setContainerAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setContainerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setContainerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setDebouncedClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDebouncedClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDraweeClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setDraweeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setFrameClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setFrameLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setFrameVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setFrameVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setGroupAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setGroupVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGuidelineLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setHelperVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setHidden(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIconAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setIconClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setIconLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setIconVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setImageAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setImageClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setImageClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setImageLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setImageTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setImageTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setImageVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLayerAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsOf(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsOrNull(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsSafe(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsSafely(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLinearLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLinearVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLoadingViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLongClickListener(View v, View.OnLongClickListener lis) {
        v.setOnLongClickListener(lis);
    }

    public static void setLongClickListener(View.OnLongClickListener lis, View v) {
        v.setOnLongClickListener(lis);
    }

    public static void setMargin(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setMarginLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setOnCheckedChange(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setOnCheckedChangeListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setOnClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static boolean setOnClickHandler(Runnable r, Handler h) {
        return h.post(r);
    }

    public static void setOnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerCompat(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerSafe(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerSafely(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerSafely(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListenerTo(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickSafely(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnLayoutChangeListener(View v, View.OnLayoutChangeListener lis) {
        v.addOnLayoutChangeListener(lis);
    }

    public static void setOnTextClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnTouchListener(View v, View.OnTouchListener lis) {
        v.setOnTouchListener(lis);
    }

    public static void setPlaceholderViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setProgressChangeListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setRecyclerLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRecyclerVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setRemoteImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRotation(View v, float f) {
        v.setRotation(f);
    }

    public static void setScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setScaleXSafely(View v, float f) {
        v.setScaleX(f);
    }

    public static void setScaleXValue(View v, float f) {
        v.setScaleX(f);
    }

    public static void setScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setScaleYSafely(View v, float f) {
        v.setScaleY(f);
    }

    public static void setScaleYValue(View v, float f) {
        v.setScaleY(f);
    }

    public static void setSideBarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSmartImageVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setSpaceVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSpinnerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setStatusVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSwitchListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setSwitchVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTextClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setThrottledClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setTitleVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTouchListener(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void setTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTranslationXSafely(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTranslationXValue(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationY(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setTranslationYOf(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationYValue(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationYWithOffset(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTuxTextViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTuxTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setViewClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setViewScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setViewScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setViewTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setViewTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityAlt(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewWidth(int i, View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.width = i;;
        v.setLayoutParams(lp);
    }

    public static void setViewX(View v, float f) {
        v.setX(f);
    }

    public static void setViewY(View v, float f) {
        v.setY(f);
    }

    public static void setVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityAlt(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityAnimated(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityCompat(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityCompat(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityFlag(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityLocked(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOf(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOf(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityOfView(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityState(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityValue(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void setX(View v, float f) {
        v.setX(f);
    }

    public static void setY(View v, float f) {
        v.setY(f);
    }

    public static void show(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void show(Dialog dlg) {
        dlg.show();
    }

    public static void showDialog(Dialog dlg) {
        dlg.show();
    }

    public static void showDialog(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void showToast(Toast tst) {
        tst.show();
    }

    public static void showView(View v, int i) {
        v.setVisibility(i);
    }

    public static void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void startAnimator(Animator anim) {
        anim.start();
    }

    public static void startAnimatorSafely(Animator anim) {
        anim.start();
    }

    public static String toJson(JSONObject json) {
        return json.toString();
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }

    public static void unregisterPreDraw(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void unregisterReceiver(Context c, BroadcastReceiver rc) {
        c.unregisterReceiver(rc);
    }

    public static LayoutInflater unwrapContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static void updateAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void updateLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void updateMarginLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateViewLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void updateVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static LayoutInflater wrapContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater wrapForInflate(Context c) {
        return LayoutInflater.from(c);
    }

    /** Puts value into bundle under key, by the value's type. */
    private static void putAny(Bundle bundle, String key, Object value) {
        if (value == null || value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Float) {
            bundle.putFloat(key, (Float) value);
        } else if (value instanceof Bundle) {
            bundle.putBundle(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else if (value instanceof CharSequence) {
            bundle.putCharSequence(key, (CharSequence) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        } else {
            bundle.putString(key, String.valueOf(value));
        }
    }
}
