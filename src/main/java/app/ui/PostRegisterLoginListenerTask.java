/*
 * Registers a TabAbilityAssem as a listener on the account service from ServiceManager, inside a
 * trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.main.assems.tabs.TabAbilityAssem;

public final class PostRegisterLoginListenerTask implements Runnable {
    /**
     * The assem added as an account listener each time run is called.
     */
    public final TabAbilityAssem assem;

    @Override
    public final void run() {
        TraceSection.begin("TabAbilityAssem@1a05.postRegisterLoginListener$1");
        try {
            // Registers the assem with the account service.
            ServiceManager.get().getService(IAccountService.class).addListener(assem);
        } catch (Throwable e) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed; anything else is
            // rethrown to the caller of run.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceSection.end("TabAbilityAssem@1a05.postRegisterLoginListener$1");
    }

    public PostRegisterLoginListenerTask(TabAbilityAssem tabAbilityAssem) {
        this.assem = tabAbilityAssem;
    }
}
