/*
 * Flow step that opens the process page through SmartRouter. execute evaluates the tracking
 * provider and registers a ProcessPageCallback in ProcessPageFragment.pageCache. The cache key is
 * also passed inside the ProcessPageRouteArg, so the page can find the callback that completes or
 * cancels the chain. getName gives INTERMEDIATE_PROCESS- followed by the step index, for example
 * INTERMEDIATE_PROCESS-2 for index 2.
 */
package app.ui;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.biz.wallet.biz.processpage.ProcessPageFragment;
import com.ss.android.ugc.aweme.biz.wallet.biz.processpage.ProcessPageRouteArg;
import com.ss.android.ugc.aweme.biz.wallet.network.model.ProcessItemList;

import kotlin.jvm.functions.Function0;

public final class ProcessPageRoute extends BaseFlowSession {
    public final String title;
    public final boolean hideNavBar;
    public final boolean hideCloseButton;
    public final String subtitle;
    public final Function0<String> trackParamsProvider;
    public final String buttonText;
    public final ProcessItemList processItems;
    public final int stepIndex;

    @Override // X.BaseFlowSession
    public final void execute(HostActivity hostActivity, WalletStepChain walletStepChain, String str) {
        // static read of the page id; the value itself is not used
        String pageId = ProcessPageFragment._pnsPageId;
        boolean z = this.hideNavBar;
        String str2 = this.title;
        String str3 = this.subtitle;
        boolean z2 = this.hideCloseButton;
        // The provider is invoked here, once per execute, so the page receives tracking values
        // from the moment it opens.
        String invoke = this.trackParamsProvider.invoke();
        String str4 = this.buttonText;
        ProcessItemList processItemList = this.processItems;
        int i = this.stepIndex;
        ProcessPageCallback processPageCallback = new ProcessPageCallback(walletStepChain, str);
        // The key is the current epoch-millisecond count as a decimal string, and the route arg
        // carries the same string for the lookup.
        String call = String.valueOf(System.currentTimeMillis());
        ProcessPageFragment.pageCache.put(call, processPageCallback);
        SmartRoute build = SmartRouter.buildRoute(hostActivity, "//pipo/wallet/process_page");
        // ProcessPageRouteArg takes hideCloseButton before hideNavBar, which is not the order the
        // fields are declared in.
        build.withNavArg(new ProcessPageRouteArg(str2, str3, z2, z, invoke, str4, processItemList, call, i));
        build.open();
    }

    @Override // X.BaseFlowSession
    public final String getName() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("INTERMEDIATE_PROCESS-").append(this.stepIndex));
    }

    public ProcessPageRoute(String str, String str2, Function0 function0, String str3, ProcessItemList processItemList, int i) {
        // The base session gets null, and this constructor sets both hide flags to false.
        super(null);
        this.title = str;
        this.hideNavBar = false;
        this.hideCloseButton = false;
        this.subtitle = str2;
        this.trackParamsProvider = function0;
        this.buttonText = str3;
        this.processItems = processItemList;
        this.stepIndex = i;
    }
}
