/*
 * Live-styled dialog whose layout has a title, a message, an extra button and either one confirm
 * button (type 1) or a two-button bar (type 2). The builder constructor inflates the layout, binds
 * views, fills in text and listeners and sets cancel behavior. show passes through ApiHookTracker
 * before widening the window to a dimension resource. A back press calls backPressHandler before
 * normal handling, and an ACTION_UP outside the decor view plus touch slop calls
 * outsideTouchListener.
 */
package app.ui;

import Y.DialogClickListener;
import Y.TipClickListener;

import com.ss.android.ugc.tiktok.lite.R;

public final class GameDialog extends TrackedDialog3 {
    public final android.content.Context context;
    public final android.view.View rootView;

    public android.widget.TextView titleView;
    public android.widget.TextView messageView;
    public android.widget.TextView confirmButton;   // 类型1 - 单按钮
    public android.widget.TextView extraButton;     // 额外按钮
    public android.widget.LinearLayout buttonContainer;  // 类型2 - 按钮栏
    public android.widget.TextView firstButton;     // 类型2 - 按钮1
    public android.widget.TextView secondButton;    // 类型2 - 按钮2
    /**
     * Optional; it is called on each back press before the default handling, and skipped when
     * null.
     */
    public BackPressHandler10 backPressHandler;
    /**
     * Optional; it is notified when a finger lifts outside the window bounds grown by the touch
     * slop.
     */
    public OutsideTouchCallback outsideTouchListener;

    /**
     * 构造器
     */
    public GameDialog(android.content.Context context) {
        super(context, R.style.ahg);
        this.context = context;
        
        // rootView must be inflated and set as content before bindViews runs, because bindViews
        // reads every view field from it.
        this.rootView = ViewUtils5.inflateLayout(R.layout.g_f, ViewUtils5.layoutInflaterOf(getContext()), null);
        this.setContentView(rootView);
        
        // The plain constructor always uses type 1, which shows the single confirm button and
        // hides the two-button bar.
        bindViews(1);
    }

    /**
     * 构造器（带构建器）
     */
    public GameDialog(android.content.Context context, TipDialogBuilder builder) {
        super(context, R.style.ahg);
        this.context = context;
        
        int layoutRes = builder.layoutRes;
        // A layoutRes of zero or less falls back to the same default layout the plain constructor
        // uses.
        this.rootView = ViewUtils5.inflateLayout(layoutRes <= 0 ? R.layout.g_f : layoutRes, ViewUtils5.layoutInflaterOf(getContext()), null);
        this.setContentView(rootView);

        bindViews(builder.dialogType);

        // 设置标题
        titleView.setText(builder.title);
        messageView.setText(builder.message);
        // A null or empty message hides the view with GONE (8) so it takes no space; otherwise it
        // is shown with VISIBLE (0).
        if (android.text.TextUtils.isEmpty(builder.message)) {
            ViewUtils5.setVisibleOrGone(messageView, 8);
        } else {
            ViewUtils5.setVisibleOrGone(messageView, 0);
        }

        // 根据类型配置按钮
        int dialogType = builder.dialogType;
        // Any type other than 1 or 2 gets no button text or click listeners, and button visibility
        // stays as bindViews left it.
        if (dialogType == 1) {
            ViewUtils5.setVisibleOrGone(confirmButton, 0);
            ViewUtils5.applyVisibility(8, buttonContainer);
            confirmButton.setText(builder.confirmText);
            // Without an icon, the confirm button keeps the background the layout gives it.
            if (builder.icon != null) {
                confirmButton.setBackground(builder.icon);
            }
            ViewUtils5.setClickListener(confirmButton, new DialogClickListener(builder, this, 16));
        } else if (dialogType == 2) {
            ViewUtils5.setVisibleOrGone(confirmButton, 8);
            ViewUtils5.applyVisibility(0, buttonContainer);
            // Type 2 clears both button labels. Each button gets its own listener, built with this
            // dialog, the builder and a distinct number.
            firstButton.setText(null);
            secondButton.setText(null);
            ViewUtils5.setClickListener(firstButton, new TipClickListener(this, builder, 105));
            ViewUtils5.setClickListener(secondButton, new TipClickListener(this, builder, 106));
        }

        // 额外按钮
        if (!android.text.TextUtils.isEmpty(null)) {
            ViewUtils5.setVisibleOrGone(extraButton, 0);
            extraButton.setText(null);
            ViewUtils5.setClickListener(extraButton, null);
        }

        // 设置触摸和取消监听
        this.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        this.setCancelable(builder.cancelable);
        this.setOnCancelListener(null);
        this.setOnDismissListener(null);
        this.setOnShowListener(null);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /**
     * Finds every view field in rootView by id and applies the same type-based visibility as the
     * builder constructor. It must run after rootView is set and before any view field is read.
     */
    public void bindViews(int dialogType) {
        // 查找结果未被使用
        rootView.findViewById(R.id.xlk);
        rootView.findViewById(R.id.xli);
        rootView.findViewById(R.id.xk7);

        titleView = rootView.findViewById(R.id.t1t);
        messageView = rootView.findViewById(R.id.t1s);
        confirmButton = rootView.findViewById(R.id.t1o);
        extraButton = rootView.findViewById(R.id.t1n);
        buttonContainer = rootView.findViewById(R.id.t1p);
        firstButton = rootView.findViewById(R.id.t1q);
        secondButton = rootView.findViewById(R.id.t1r);

        // 隐藏不需要的视图
        if (dialogType == 1) {
            ViewUtils5.setVisibleOrGone(confirmButton, 0);
            ViewUtils5.applyVisibility(8, buttonContainer);
        } else if (dialogType == 2) {
            ViewUtils5.setVisibleOrGone(confirmButton, 8);
            ViewUtils5.applyVisibility(0, buttonContainer);
        }
    }

    public void hideExtraButton(android.view.View.OnClickListener listener) {
        ViewUtils5.setVisibleOrGone(extraButton, 8);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        // The handler runs first. super then does the usual cancel, which only takes effect if the
        // dialog is cancelable.
        if (backPressHandler != null) {
            backPressHandler.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        // Only ACTION_UP is checked. A point counts as inside if it lies within the decor view
        // grown by the window touch slop on every side. Example: with slop 16 and width 600, x =
        // -10 or 610 is inside, while x = 620 is outside and triggers the callback. Every path
        // ends in super.onTouchEvent, so outside-cancel handling still runs.
        if (android.view.MotionEvent.ACTION_UP == event.getAction()) {
            android.content.Context context = getContext();
            int x = (int) event.getX();
            int y = (int) event.getY();
            android.view.ViewConfiguration viewConfig = android.view.ViewConfiguration.get(context);
            int touchSlop = viewConfig.getScaledWindowTouchSlop();
            
            android.view.Window window = getWindow();
            // Without a window or decor view, the touch is treated as outside and reaches the
            // callback.
            if (window != null && window.getDecorView() != null) {
                android.view.View decorView = window.getDecorView();
                int viewWidth = decorView.getWidth();
                int viewHeight = decorView.getHeight();
                
                if (x >= -touchSlop && y >= -touchSlop && x <= viewWidth + touchSlop && y <= viewHeight + touchSlop) {
                    return super.onTouchEvent(event);
                }
            }
            
            OutsideTouchCallback listener = outsideTouchListener;
            if (listener != null) {
                listener.onOutsideTouch();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        CallSiteToken token = new CallSiteToken(
            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl6CJOQQvvt2bwKJpt/cZ1hsjSnQBuoOxM48cLaA==", null
        );
        ApiHookTracker tracker = new ApiHookTracker();

        Object[] args = new Object[0];
        ExtraInfo9 sentinel = new ExtraInfo9(false, "()V", token);

        // runPreInvoke decides whether the real show runs. When its result has isReflection set,
        // super.show is skipped and runPostInvoke gets false; otherwise the dialog is shown and
        // runPostInvoke gets true. Both calls share args, the sentinel and the same identifiers.
        if (tracker.runPreInvoke(
            300000, "com/bytedance/android/live/design/app/LiveControllableDialog", "show",
            this, args, "void", sentinel).isReflection) {
            tracker.runPostInvoke(
                300000, "com/bytedance/android/live/design/app/LiveControllableDialog", "show",
                null, args, this, sentinel, false);
        } else {
            super.show();
            tracker.runPostInvoke(
                300000, "com/bytedance/android/live/design/app/LiveControllableDialog", "show",
                null, args, this, sentinel, true);
        }

        // The window is resized even when show was skipped. Attributes are copied first so that
        // only width and height change: width comes from the dimension resource in pixels,
        // truncated to int, and height wraps content.
        android.view.Window window = getWindow();
        if (window != null) {
            android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams();
            params.copyFrom(window.getAttributes());
            params.width = (int) context.getResources().getDimension(R.dimen.avy);
            params.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
