/*
 * Groups four no-argument callbacks selected by the id given at construction, each casting its two
 * captured objects back from L$0 and L$1. Id 0 runs a timed start-up step that, when a settings
 * switch is on, wires locale selection into the i18n layer and loads language resources once per
 * process. Id 1 launches an activity with an intent, id 2 reads a model value and passes it
 * through a function, and id 3 swaps an adapter's item list. Any other id returns null, and the
 * stored objects must match the casts of the chosen id.
 */
package Y;

import app.ui.ActivityFallback;
import app.ui.I18nInitializer;
import app.ui.I18nResourceManager;
import app.ui.ItemListAdapter;
import app.ui.LocaleConfig;
import app.ui.LocaleProvider;
import app.ui.LogConstants;
import app.ui.ReflectionFactoryHolder;
import app.ui.ResourceTables;
import app.ui.StringBuilderUtils;
import app.ui.ThreadPoolFlags;
import app.ui.ViewUtils5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.creationmodel.framework.CommonModelReadWriterInternal;
import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.legoImp.task.ColdBootPreloadInstanceTask;
import com.tiktok.ef.i18n.service.manager.I18nServiceApi;
import com.tiktok.ef.i18nmanagerapi.service.i18n.I18nManagerServiceApi;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AObjectS299S0200000_27 implements Function0 {
    public final /* synthetic */ int $id;
    public Object L$0;
    public Object L$1;

    public AObjectS299S0200000_27(Object p0, Object p1, int id) {
        this.$id = id;
        this.L$0 = p0;
        this.L$1 = p1;
    }

    public static final Object invoke$0(AObjectS299S0200000_27 self) {
        ColdBootPreloadInstanceTask this$0 = (ColdBootPreloadInstanceTask) self.L$0;
        Context context = (Context) self.L$1;
        this$0.getClass();
        // startTime covers the whole method, so the elapsed time stored at the end is measured
        // whether or not the switch is on.
        long startTime = System.currentTimeMillis();
        SettingsManager.getInstance();
        // With the switch off, or unset since false is the default, the whole i18n setup is
        // skipped.
        if (SettingsManager.getBooleanValue("bddigit_sdk_init_switch", false)) {
            long initStartTime = System.currentTimeMillis();
            I18nManagerServiceApi managerApi = null;
            I18nServiceApi serviceApi = PluggableExtentionKt.pluggableSpi(I18nServiceApi.class);
            // managerApi stays null when the plugin or its manager is absent; it is still passed
            // to the locale provider and config below.
            if (serviceApi != null && serviceApi.getI18nManager() != null) {
                managerApi = serviceApi.getI18nManager();
            }

            int logLevel = LogConstants.LEVEL;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("init start, time=").append(initStartTime));
            // Maps three locale tags to the tags used instead; the map reaches the locale config's
            // callback together with the manager and context.
            HashMap localeMap = new HashMap<>();
            localeMap.put("zh-Hant-TW", "zh-Hant");
            localeMap.put("fr-CA", "fr-CA");
            localeMap.put("pt", "pt-PT");
            LocaleProvider localeProvider = new LocaleProvider(managerApi, context);
            LocaleConfig localeConfig = new LocaleConfig(localeProvider, new AObjectS202S0300000_27(localeMap, managerApi, context, 0));
            // Double-checked initialization guarded by the initializer's class lock
            if (!I18nInitializer.initialized) {
                synchronized (ReflectionFactoryHolder.createKClass(I18nInitializer.class)) {
                    // Checked again inside the lock so a thread that waited while another finished
                    // setup does not run it a second time.
                    if (!I18nInitializer.initialized) {
                        // The config is published before the current locale is read from the
                        // provider.
                        I18nInitializer.localeConfig = localeConfig;
                        String locale = (String) localeProvider.invoke();
                        I18nResourceManager resourceManager = I18nResourceManager.getInstance();
                        resourceManager.getClass();
                        try {
                            resourceManager.loadLanguage(context, "en");
                            // Ensures an "en" entry exists even if loading added none, so the
                            // English table can be looked up afterwards.
                            if (!resourceManager.languageMap.containsKey("en")) {
                                resourceManager.languageMap.put("en", ResourceTables.newTable());
                            }
                            resourceManager.applyLocale(context, locale);
                            I18nResourceManager.loaded = true;
                        } catch (Exception e) {
                            // A loading failure is only logged; the flag below is still set, so
                            // later calls never retry the load.
                            ViewUtils5.logException(e);
                        }

                        I18nInitializer.initialized = true;
                    }
                }

            }

            int endLogLevel = LogConstants.LEVEL;
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("init end, cost=").append((System.currentTimeMillis() - initStartTime)));
        }

        // Stores the elapsed milliseconds of this call, e.g. 40 if it began at 1000 and ends at
        // 1040.
        ThreadPoolFlags.lastCheckTime = System.currentTimeMillis() - startTime;
        return null;
    }

    public static final Object invoke$1(AObjectS299S0200000_27 self) {
        Intent intent = (Intent) self.L$1;
        ActivityFallback.launch(((Activity) self.L$0), intent);
        return null;
    }

    public static final Object invoke$2(AObjectS299S0200000_27 self) {
        Function1 function1 = (Function1) self.L$0;
        CommonModelReadWriterInternal commonModelReadWriterInternal = (CommonModelReadWriterInternal) self.L$1;
        // Reads the current value through the model's getter and returns whatever the function
        // maps it to.
        return function1.invoke(commonModelReadWriterInternal.valueGetter.invoke());
    }

    public static final Object invoke$3(AObjectS299S0200000_27 self) {
        ItemListAdapter this$0 = (ItemListAdapter) self.L$0;
        List list = (List) self.L$1;
        // The adapter keeps the given list object itself rather than a copy, and
        // notifyDataSetChanged makes it rebind every row from that list.
        this$0.items = list;
        this$0.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            default:
                return null;
        }
    }
}
