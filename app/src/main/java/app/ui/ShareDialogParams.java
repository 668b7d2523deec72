/*
 * Holds the pieces of one share dialog: context, dialog, containers, view, share package and event
 * listener. Every field is final and set once in the constructor. Note that the constructor takes
 * sharePackage before listener, unlike the field order.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class ShareDialogParams {
	
	public final Context context;
	
	public final Dialog dialog;
	
	public final ViewGroup container;
	
	public final ViewGroup contentContainer;
	
	public final View view;
	
	public final ShareEventListener2 listener;
	
	public final SharePackage sharePackage;
	
	public ShareDialogParams(Context context, Dialog dialog, ViewGroup container, ViewGroup contentContainer, View view, SharePackage sharePackage, ShareEventListener2 listener) {
		this.context = context;
		this.dialog = dialog;
		this.container = container;
		this.contentContainer = contentContainer;
		this.view = view;
		this.sharePackage = sharePackage;
		this.listener = listener;
	}
}
