package app.ui;

import com.zenlafen.tasm.LynxBackgroundRuntime;

import spark.lynx.view.LiteLynxView;

/**
 * 简单说明：提供可用视图与后台 Runtime。
 */
public interface BulletinRuntimeSource {
    /** 简单说明：Return a live LiteLynxView or null. */
    LiteLynxView getActiveSession();
    /** 简单说明：Return current LynxBackgroundRuntime or null. */
    LynxBackgroundRuntime getRuntime();
}
