package com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService;

/**
 * What the shop asks of the host app itself: its application, context, resources and name, the
 * activity on top, and whether it is a debug or a local test build.
 */
public interface IApplicationDependencyService extends IECommerceHostService {
    Application getApplication();

    Context getApplicationContext();

    Resources getResources();

    String getAppName();

    Activity getCurrentActivity();

    boolean isDebug();

    boolean isLocalTest();
}
