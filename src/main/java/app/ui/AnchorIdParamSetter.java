/*
 * A one-argument function that takes a URL parameter builder, adds the page's anchorId under the
 * key sec_anchor_id, and returns that same builder so further parameters can be chained.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.SubPrivilegeDetailFullPage;

import kotlin.jvm.functions.Function1;

public final class AnchorIdParamSetter extends LambdaBase implements Function1<Object, Object> {
	public final SubPrivilegeDetailFullPage page;

	public AnchorIdParamSetter(SubPrivilegeDetailFullPage page_) {
		super(1);
		this.page = page_;
	}

	@Override
    public final Object invoke(Object input) {
		// Any input other than a UrlParamBuilder throws ClassCastException here.
		UrlParamBuilder builder = (UrlParamBuilder) input;
		builder.addParam("sec_anchor_id", page.anchorId);
		return builder;
	}
}
