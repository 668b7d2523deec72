/*
 * No-argument supplier that returns whatever SearchCopyrightMuteServiceImpl.getInstance yields. It
 * calls getInstance on every invocation and caches nothing itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.common.copyrightmute.core.communicate.SearchCopyrightMuteServiceImpl;

import kotlin.jvm.functions.Function0;

public final class CopyrightMuteServiceSupplier extends LambdaBase implements Function0 {
    public CopyrightMuteServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SearchCopyrightMuteServiceImpl.getInstance();
    }
}
