package com.ss.android.ugc.aweme.share.base.model;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

/** The share package that the app's share panels build. */
public class BaseSharePackage extends SharePackage {
}
