/*
 * A one-argument function that writes the given string into the page's title view and returns
 * Unit.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageTitleSetter extends LambdaBase implements Function1 {
	public final SubPrivilegeDetailFullPage page;

	public PageTitleSetter(SubPrivilegeDetailFullPage page_) {
		super(1);
		this.page = page_;
	}

	@Override
    public final Object invoke(Object input) {
		// A non-String input throws ClassCastException, while a null string is passed on to
		// setText unchanged.
		String text = (String) input;
		TextView nameView = page.getTitleView();
		// When the title view is null, the text is dropped and is not kept for later.
		if (nameView != null) {
			nameView.setText(text);
		}
		return Unit.INSTANCE;
	}
}
