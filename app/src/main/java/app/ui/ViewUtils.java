package app.ui;

import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.Layout;
import android.view.Choreographer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Toast;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONObject;

/**
 * View, handler and bundle calls that the files make through one place (set a view's visibility,
 * alpha or layout params, inflate a layout, post a task, put a bundle value ...), under the names
 * that the files call: each does the framework call that its name and arguments say.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void addClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void addGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addOnGlobalLayoutListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void addOnPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.addOnPreDrawListener(lis);
    }

    public static void addTreeObserverListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void addWithLayout(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static Context appContext(Context c) {
        return c.getApplicationContext();
    }

    public static void applyAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyArrowVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyConstraintParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyFadeBottom(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyFadeTop(View v, float f) {
        v.setAlpha(f);
    }

    public static void applyFooterParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyIconLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyIconParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyImageLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsNow(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyLayoutParamsTo(View v, ViewGroup.LayoutParams lp) {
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

    public static void applyMargins(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void applyRecyclerParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void applyScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void applyScrollParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTextLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTextParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTopMargin(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void applyTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void applyVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void applyVisibilityFlag(int i, View v) {
        v.setVisibility(i);
    }

    public static void applyVisibilityTo(View v, int i) {
        v.setVisibility(i);
    }

    public static ExecutorService asrExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static void attachClickListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachClickListener(View v, View.OnAttachStateChangeListener lis) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void attachTo(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void bindCheckChange(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void bindCheckListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void bindClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindCoverClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindIconClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindRootListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void bindTextClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void bindTouchListener(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void bindViewClick(View.OnClickListener lis, View v) {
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

    public static void clear(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void clearViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void commitBaseLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void commitContentLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void commitCtaLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void commitLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static String countryCodeOf(Locale loc) {
        return loc.getCountry();
    }

    public static LayoutInflater create(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater createActivityNotDestroyContext(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater createInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static Thread currentThread() {
        return Thread.currentThread();
    }

    public static String currentThreadName() {
        return Thread.currentThread().getName();
    }

    public static void detach(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void detach(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFromGroup(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void detachView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void dismissDialog(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dismissSafely(Dialog dlg) {
        dlg.dismiss();
    }

    public static void dispatchMessage(Handler h, Message msg) {
        h.dispatchMessage(msg);
    }

    public static float dpToPx(Number n) {
        return DpConverter2.dpToPx(n);
    }

    public static float dpToPx(Number n, Context c) {
        return DpConverter2.dpToPx(n, c);
    }

    public static String encodeJson(JSONObject json) {
        return json.toString();
    }

    public static String format(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static String format(Locale loc, String s, Object... arr) {
        return String.format(loc, s, arr);
    }

    public static String formatLocalized(Locale loc, String s, Object... arr) {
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

    public static NetworkInfo getActiveNetworkInfo(ConnectivityManager cm) {
        return cm.getActiveNetworkInfo();
    }

    public static Context getAppContext(Context c) {
        return c.getApplicationContext();
    }

    public static File getCacheDir(Context c) {
        return c.getCacheDir();
    }

    public static File getCacheRoot(Context c) {
        return c.getCacheDir();
    }

    public static Choreographer getChoreographer() {
        return Choreographer.getInstance();
    }

    public static float getDp(Number n) {
        return DpConverter2.dpToPx(n);
    }

    public static File getFilesDir(Context c) {
        return c.getFilesDir();
    }

    public static String getFormattedString(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static LayoutInflater getInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static LayoutInflater getLayoutInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static Thread getMainThread() {
        return Looper.getMainLooper().getThread();
    }

    public static int getResourceId(Resources res, String defType, String name, String defPackage) {
        return res.getIdentifier(name, defType, defPackage);
    }

    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static Object getSystemService(Context c, String s) {
        return c.getSystemService(s);
    }

    public static void gone(View v) {
        v.setVisibility(View.GONE);
    }

    public static void handleException(Throwable t) {
        t.printStackTrace();
    }

    public static boolean hasText(CharSequence s) {
        return s != null && s.length() > 0;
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

    public static void hide(View v) {
        v.setVisibility(View.GONE);
    }

    public static void hide(View v, int i) {
        v.setVisibility(i);
    }

    public static void hideContent(View v) {
        v.setVisibility(View.GONE);
    }

    public static void hideDownloadState(View v) {
        v.setVisibility(View.GONE);
    }

    public static void hideView(View v) {
        v.setVisibility(View.GONE);
    }

    public static void hideView(View v, int i) {
        v.setVisibility(i);
    }

    public static void hideView(int i, View v) {
        v.setVisibility(i);
    }

    public static View inflate(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflate(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflate(ViewGroup g, LayoutInflater inf, int i) {
        return inf.inflate(i, g);
    }

    public static View inflateFallback(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateInto(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateInto(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateLayout(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateLayoutInto(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateV(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateView(LayoutInflater inf, int i, ViewGroup g, boolean b) {
        return inf.inflate(i, g, b);
    }

    public static View inflateView(int i, LayoutInflater inf, ViewGroup g) {
        return inf.inflate(i, g);
    }

    public static View inflateWithRoot(LayoutInflater inf, int i, ViewGroup g, boolean b) {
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

    public static boolean isFalse(Boolean b) {
        return !Boolean.TRUE.equals(b);
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static boolean isNotEmpty(CharSequence s) {
        return s != null && s.length() > 0;
    }

    public static boolean isNotEmptyCollection(Collection<?> cl) {
        return cl != null && !cl.isEmpty();
    }

    public static boolean isNotFalse(Boolean b) {
        return Boolean.TRUE.equals(b);
    }

    public static boolean isNotTrue(Boolean b) {
        return !Boolean.TRUE.equals(b);
    }

    public static boolean isTrue(Boolean b) {
        return Boolean.TRUE.equals(b);
    }

    public static boolean isVisible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    public static String jsonToString(JSONObject json) {
        return json.toString();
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

    public static void loadUrl(WebView wv, String s, Map<String, String> m) {
        wv.loadUrl(s, m);
    }

    public static String log(String s, Object... arr) {
        return String.format(s, arr);
    }

    public static void logError(Throwable t) {
        t.printStackTrace();
    }

    public static void logException(Throwable t) {
        t.printStackTrace();
    }

    public static void mergeBundles(Bundle bu, Bundle bu2) {
        bu.putAll(bu2);
    }

    public static void moveView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void moveView(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static ExecutorService newExecutor() {
        return Executors.newCachedThreadPool();
    }

    public static LayoutInflater obtainInflater(Context c) {
        return LayoutInflater.from(c);
    }

    public static int offsetForHorizontal(Layout ly, int i, float f) {
        return ly.getOffsetForHorizontal(i, f);
    }

    public static void onAttached(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void onClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void onClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void onPanelHidden(View v) {
        v.setVisibility(View.INVISIBLE);
    }

    public static void overrideTransition(Activity a, int enterAnim, int exitAnim) {
        a.overridePendingTransition(enterAnim, exitAnim);
    }

    public static boolean post(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postDelayed(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayed(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedRunnable(Runnable r, Handler h, long l) {
        return h.postDelayed(r, l);
    }

    public static boolean postDelayedTask(long l, Handler h, Runnable r) {
        return h.postDelayed(r, l);
    }

    public static boolean postMessage(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static boolean postMessageDelayed(Handler h, Message msg, long l) {
        return h.sendMessageDelayed(msg, l);
    }

    public static boolean postRunnable(Handler h, Runnable r) {
        return h.post(r);
    }

    public static boolean postToHandler(Handler h, Runnable r) {
        return h.post(r);
    }

    public static void putArg(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putArg(Bundle bu, String k, java.io.Serializable val) {
        bu.putSerializable(k, val);
    }

    public static void putArgument(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putArgument(Bundle bu, String k, boolean val) {
        bu.putBoolean(k, val);
    }

    public static void putBundleSerializable(Bundle bu, String k, Serializable val) {
        bu.putSerializable(k, val);
    }

    public static void putBundleString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putExtra(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putExtraArgument(Bundle bu, String k, String val) {
        bu.putString(k, val);
    }

    public static void putImageModel(Bundle bu, String k, Object val) {
        putAny(bu, k, val);
    }

    public static void putNestedBundle(Bundle val, Bundle bu, String k) {
        bu.putBundle(k, val);
    }

    public static void putQueryParam(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putSerializableArg(Bundle bu, String k, Serializable val) {
        bu.putSerializable(k, val);
    }

    public static void putString(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void putStringArg(String k, String val, Bundle bu) {
        bu.putString(k, val);
    }

    public static void recycleBitmap(Bitmap bmp) {
        bmp.recycle();
    }

    public static void refreshLayout(View v) {
        v.requestLayout();
    }

    public static void registerLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.addOnGlobalLayoutListener(lis);
    }

    public static void removeAllChildren(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAllViews(ViewGroup g) {
        g.removeAllViews();
    }

    public static void removeAndClearProps(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeAt(ViewGroup g, int i) {
        g.removeViewAt(i);
    }

    public static void removeChild(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeChild(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeChildView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromFrame(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromLayout(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeFromParent(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeFromParent(View v) {
        ViewParent parent = v.getParent();;
        if (parent instanceof ViewGroup) {
        ((ViewGroup) parent).removeView(v);;
        }
    }

    public static void removeGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnGlobalLayout(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnGlobalLayoutListener(ViewTreeObserver obs, ViewTreeObserver.OnGlobalLayoutListener lis) {
        obs.removeOnGlobalLayoutListener(lis);
    }

    public static void removeOnPreDraw(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeOnPreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removePreDrawListener(ViewTreeObserver obs, ViewTreeObserver.OnPreDrawListener lis) {
        obs.removeOnPreDrawListener(lis);
    }

    public static void removeView(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeView(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeViewAt(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewFrom(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewFrom(ViewGroup g, View v) {
        g.removeView(v);
    }

    public static void removeViewFromParent(View v, ViewGroup g) {
        g.removeView(v);
    }

    public static void removeViewSafely(View v, ViewGroup g) {
        g.removeView(v);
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

    public static void runOnMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
        r.run();;
        } else {
        new Handler(Looper.getMainLooper()).post(r);;
        }
    }

    public static boolean sendEmptyMessage(Handler h, int i) {
        return h.sendEmptyMessage(i);
    }

    public static boolean sendMessage(Handler h, Message msg) {
        return h.sendMessage(msg);
    }

    public static boolean sendMessageAtFront(Handler h, Runnable r) {
        return h.postAtFrontOfQueue(r);
    }

    public static void setActionButtonVisibility(View v, int i) {
        v.setVisibility(i);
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

    public static void setAlphaQuietly(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAlphaValue(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAnimViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setAnimationViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAnimationVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAnimationVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setArrowVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setAvatarAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setAvatarLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setAvatarScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setAvatarScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setAvatarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setBadgeAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setBadgeVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setBarParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setBarVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setBottomMargin(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.bottomMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setButtonAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setButtonClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setButtonClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setButtonLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setButtonParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setButtonVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setCancelClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setCheckListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckableSwitchListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckedChangeListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setCheckedListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setClickListenerWithArg(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setConstraintLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setConstraintLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setConstraintParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setConstraintVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setContainerAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setContainerVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setContainerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setDebouncedClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDebouncedClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setDebouncedClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setDescriptionVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setDurationViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setDurationVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setEndMargin(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.rightMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setExtraVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setFrameAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setFrameClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setFrameLayoutAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setFrameLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setFrameLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setFrameParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setFrameVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGiftIconScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setGiftIconScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setGone(View v) {
        v.setVisibility(View.GONE);
    }

    public static void setGroupVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setGroupVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setHeight(int i, View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.height = i;;
        v.setLayoutParams(lp);
    }

    public static void setHeight(View v, int i) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.height = i;;
        v.setLayoutParams(lp);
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

    public static void setIconViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setIconViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIconVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIconVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setImageClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setImageLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setImageScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setImageScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setImageViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setImageViewParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setImageViewVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setIndicatorAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setIndicatorVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setInvisible(View v) {
        v.setVisibility(View.INVISIBLE);
    }

    public static void setItemClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setItemLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setItemScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setItemScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setLabelLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLabelParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayerType(int i, View v) {
        v.setLayerType(i, null);
    }

    public static void setLayoutAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setLayoutClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void setLayoutParamsCompat(View v, ViewGroup.LayoutParams lp) {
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

    public static void setLeftMargin(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.leftMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setLinearAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setLinearLayoutAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setLinearLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setLinearLayoutVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setLinearVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setListVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setLoadingVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setLottieVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setMarginBottom(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.bottomMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setMarginLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setMarginTop(View v, int i) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.topMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setOnAttachListener(View v, View.OnAttachStateChangeListener lis) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void setOnCheckedChangeListener(CompoundButton v, CompoundButton.OnCheckedChangeListener lis) {
        v.setOnCheckedChangeListener(lis);
    }

    public static void setOnClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickAction(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnClickView(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnDebounceClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnItemClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnItemClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnSafeClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setOnSafeClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setOnSeekBarChangeListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setOnSideIndexListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static ExecutorService setOnSingleClickListener(ThreadFactory tf) {
        return Executors.newSingleThreadExecutor(tf);
    }

    public static void setOnThrottledClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setProgressAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setProgressVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRatingVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRecyclerVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRelationVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRemoteImageVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setRightMargin(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.rightMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setRootLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setRotation(View v, float f) {
        v.setRotation(f);
    }

    public static void setRoundCornerClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setRowLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setSafeClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setScaleY(View v, float f) {
        v.setScaleY(f);
    }

    public static void setScrollAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setScrollLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setScrollViewParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setScrollVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setScrollVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSeekBarListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setSeekListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setSize(int width, int height, View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.width = width;;
        lp.height = height;;
        v.setLayoutParams(lp);
    }

    public static void setSpaceLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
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

    public static void setStreakIconVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setSubmitClick(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setSwitchListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTagVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void setTextAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTextClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setTextViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setTextViewClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTextViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setTextViewParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setTextViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTextVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setThrottledClick(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setThrottledClickListener(View.OnClickListener lis, View v) {
        v.setOnClickListener(lis);
    }

    public static void setThrottledClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setTitleMargin(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setTitleVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setTopMargin(int i, View v) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.topMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setTopMargin(View v, int i) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();;
        lp.topMargin = i;;
        v.setLayoutParams(lp);
    }

    public static void setTranslationX(View v, float f) {
        v.setTranslationX(f);
    }

    public static void setTranslationX(float f, View v) {
        v.setTranslationX(f);
    }

    public static void setTranslationY(View v, float f) {
        v.setTranslationY(f);
    }

    public static void setTranslationY(float f, View v) {
        v.setTranslationY(f);
    }

    public static void setTuxTextViewVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVideoSeekListener(SeekBar v, SeekBar.OnSeekBarChangeListener lis) {
        v.setOnSeekBarChangeListener(lis);
    }

    public static void setViewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setViewAlpha(float f, View v) {
        v.setAlpha(f);
    }

    public static void setViewAlphaSafe(View v, float f) {
        v.setAlpha(f);
    }

    public static void setViewClickListener(View v, View.OnClickListener lis) {
        v.setOnClickListener(lis);
    }

    public static void setViewGroupAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void setViewLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void setViewScale(View v, float f) {
        v.setScaleX(f);;
        v.setScaleY(f);
    }

    public static void setViewScaleX(View v, float f) {
        v.setScaleX(f);
    }

    public static void setViewScaleY(View v, float f) {
        v.setScaleY(f);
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

    public static void setViewVisibilityChecked(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityIfChanged(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityPlain(int i, View v) {
        v.setVisibility(i);
    }

    public static void setViewVisibilityTo(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewVisible(View v, int i) {
        v.setVisibility(i);
    }

    public static void setViewX(View v, float f) {
        v.setX(f);
    }

    public static void setVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityAnimated(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityCompat(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityDirect(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFor(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityFromInt(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityGone(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityIfNeeded(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityLater(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityOf(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityOf(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibilityOrNull(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilitySafely(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisibilityWithFlag(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisible(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void setVisible(int i, View v) {
        v.setVisibility(i);
    }

    public static void setVisible(View v, boolean b) {
        v.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrGone(View v, boolean b) {
        v.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrGone(View v, int i) {
        v.setVisibility(i);
    }

    public static void setVisibleOrHide(View v, int i) {
        v.setVisibility(i);
    }

    public static void setWidth(int i, View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.width = i;;
        v.setLayoutParams(lp);
    }

    public static void setWidth(View v, int i) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();;
        lp.width = i;;
        v.setLayoutParams(lp);
    }

    public static void setX(View v, float f) {
        v.setX(f);
    }

    public static void setY(View v, float f) {
        v.setY(f);
    }

    public static void setupAttachListener(View.OnAttachStateChangeListener lis, View v) {
        v.addOnAttachStateChangeListener(lis);
    }

    public static void show(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void show(View v, int i) {
        v.setVisibility(i);
    }

    public static void showDialog(Dialog dlg) {
        dlg.show();
    }

    public static void showDialog(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void showDownloadState(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void showScreen(int i, View v) {
        v.setVisibility(i);
    }

    public static void showToast(Toast tst) {
        tst.show();
    }

    public static void showView(View v) {
        v.setVisibility(View.VISIBLE);
    }

    public static void showView(View v, int i) {
        v.setVisibility(i);
    }

    public static void startAnimator(Animator anim) {
        anim.start();
    }

    public static ComponentName startServiceLegacy(Context c, Intent it) {
        return c.startService(it);
    }

    public static String toJsonString(JSONObject json) {
        return json.toString();
    }

    public static void toggleVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void touchThrottleExt(View.OnTouchListener lis, View v) {
        v.setOnTouchListener(lis);
    }

    public static void updateImageLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateLayoutParams(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateLayoutParams(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void updateLayoutParamsSafe(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateMargins(ViewGroup.LayoutParams lp, View v) {
        v.setLayoutParams(lp);
    }

    public static void updateMarginsFor(View v, ViewGroup.LayoutParams lp) {
        v.setLayoutParams(lp);
    }

    public static void updateVisibility(int i, View v) {
        v.setVisibility(i);
    }

    public static void updateVisibility(View v, int i) {
        v.setVisibility(i);
    }

    public static void updateVisibility(View v, boolean b) {
        v.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public static void viewAlpha(View v, float f) {
        v.setAlpha(f);
    }

    public static void visibility(int i, View v) {
        v.setVisibility(i);
    }

    public static LayoutInflater wrap(Context c) {
        return LayoutInflater.from(c);
    }

    public static String wrapJson(JSONObject json) {
        return json.toString();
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

    public static File getCacheDirectory(Context c) {
        return c.getCacheDir();
    }

    public static File getExternalCacheDirectory(Context c) {
        return c.getExternalCacheDir();
    }
}
