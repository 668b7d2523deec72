/*
 * Registers the view factories and action handlers for configured templates and starts downloads
 * of their files, at most once while the static initialized flag stays set. registerTemplatesOnce
 * gates on two feature checks. It then either runs registerTemplates directly or launches
 * NimbleSyncTask on a background scope with the same map. registerTemplates reads the template and
 * container template lists from the config and derives a view type for each entry before
 * downloading its files.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.nimble.config.NimbleV2ConfigData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class NimbleTemplateRegistrar {
    /**
     * The flag is set only after a gate passes, so calls made while both checks are off leave it
     * false and retry later.
     */
    public static boolean initialized = false;

    public static void registerTemplatesOnce(Map map) {
        if (!initialized) {
            if ((TwoOrOneFlag.isTwoOrOne() || ConfigToggleC.isEnabled())) {
                // The flag is set before the work starts, so a second call that arrives while
                // background registration runs returns at once.
                initialized = true;

                // A disabled ConfigToggleF selects the background path; otherwise registration
                // runs on the caller's thread.
                if (ConfigToggleF.isDisabled()) {
                    // Registration runs in a coroutine on a background scope.
                    CoroutineLauncher4.launch(
                            CoroutineScopeFactory.create(Dispatchers2.BACKGROUND),
                            null,
                            null,
                            new NimbleSyncTask(map, null),
                            3);
                } else {
                    registerTemplates(map);
                }
            }
        }
    }

    public static void registerTemplates(Map map) {
        // getConfig is called once for each list, and either list may be null.
        List<NimbleV2ConfigData> templateList = NimbleConfigProvider.getConfig().templateList;
        List<NimbleV2ConfigData> containerTemplateList = NimbleConfigProvider.getConfig().containerTemplateList;

        boolean hasTemplateList =
                templateList != null && !templateList.isEmpty();
        boolean hasContainerList =
                containerTemplateList != null && !containerTemplateList.isEmpty();

        // Returns before any registration only when both lists are null or empty. One non-empty
        // list is enough to register every factory and handler, even if that list's own gate later
        // skips the downloads.
        if (!hasTemplateList && !hasContainerList) {
            return;
        }

        NimbleTemplates2 templates = NimbleTemplates2.instance;
        templates.getClass();
        templates.triggerGeckoEvent();

        templates.registerViewFactories(
                ListUtils9.listOf(
                        new NimbleViewFactory[] {
                                new Top1MarkdownTemplateFactory(),
                                new Top1ImageListFactory(),
                                new Top1SurroundedImageListFactory(),
                                new SearchFeedbackCardFactory()
                        }
                )
        );
        templates.registerActionHandlers(
                ListUtils9.listOf(
                        new ActionHandler6[] {
                                new Top1FeedbackAction(),
                                new Top1OpenLandingPageAction(),
                                new Top1TrackEventAction(),
                                new TextTemplateHandler(),
                                new TrackerEventHandler(),
                                new Top1SurroundedVideoShowAction2(),
                                new Top1SurroundedVideoClickAction(),
                                new HelpPostCardOpenLandingPageHandler(),
                                new HelpPostCardShowRecordAction()
                        }
                )
        );

        // Each template entry gets view type 5000 plus its position, so the third entry, at index
        // 2, maps to 5002.
        if (templateList != null && TwoOrOneFlag.isTwoOrOne()) {
            int index = 0;
            for (Object item : templateList) {
                int i = index;
                index++;
                // The counter turns negative only after Integer.MAX_VALUE entries, which leads
                // into the overflow call.
                if (i < 0) {
                    ListUtils9.throwIndexOverflow();
                    throw null;
                }
                NimbleV2ConfigData config = (NimbleV2ConfigData) item;

                NimbleTemplates2 xx = NimbleTemplates2.instance;
                List<Integer> viewTypes = Collections.singletonList(5000 + i);
                String templateKey = config.templateKey;

                xx.getClass();
                xx.downloadTemplateFiles(templateKey, viewTypes, map);
            }
        }

        if (containerTemplateList != null && ConfigToggleC.isEnabled()) {
            int index = 0;
            for (Object item : containerTemplateList) {
                int i = index;
                index++;
                if (i < 0) {
                    ListUtils9.throwIndexOverflow();
                    throw null;
                }
                NimbleV2ConfigData config = (NimbleV2ConfigData) item;
                // Entries with a null sceneType are skipped. The others map to 5500 plus
                // sceneType, so sceneType 3 gives view type 5503, and the position counter only
                // feeds the overflow check.
                if (config.sceneType != null) {
                    int scene = config.sceneType;
                    NimbleTemplates2 xx = NimbleTemplates2.instance;
                    List<Integer> viewTypes = Collections.singletonList(5500 + scene);
                    String templateKey = config.templateKey;

                    xx.getClass();
                    xx.downloadTemplateFiles(templateKey, viewTypes, map);
                }
            }
        }
    }
}
