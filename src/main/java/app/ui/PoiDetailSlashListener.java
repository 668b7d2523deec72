/*
 * Preinflates item layouts for a slash-driven POI page by asking registered component providers
 * for preload configs at different points. When a request starts with no source, every registered
 * spec's provider is asked for page-level configs. When a page loads, each visible component with
 * a new key gets configs built from its data. When a response updates, each new node subtype
 * triggers the provider's onShown callback. Two sets remember the handled keys and subtypes, so
 * each key or subtype is processed at most once per listener instance. showComponents filters the
 * configs and inflates them against the host fragment's context.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.slash.component.BaseComponentData;
import com.ss.android.ugc.aweme.slash.data.Node;
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse;
import com.ss.android.ugc.aweme.slash.data.SlashPage;
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class PoiDetailSlashListener extends PoiBaseAssem implements SlashRequestListener, SlashLifecycleListener {
    /**
     * Component keys already turned into preload configs. Nothing in this class removes entries,
     * so a key seen again on a later load is skipped.
     */
    public final Set<String> seenComponentKeys = new LinkedHashSet<>();
    /**
     * Node subtypes already announced through onShown, tracked separately from component keys.
     */
    public final Set<String> seenSubTypes = new LinkedHashSet<>();

    /**
     * Inflates each config that names a layout or a resource and also passes the count check; any
     * config that fails either test is skipped silently. Nothing is inflated when there is no
     * host, no fragment, or the fragment returns no context, as it does while it is not attached.
     */
    public final void showComponents(List<UIPreloadConfig> list) {
        boolean z;
        Context context;
        for (UIPreloadConfig uIPreloadConfig : list) {
            // a config needs a layout name or a resource id, and has to pass the count check
            if (TextChecks.hasText(uIPreloadConfig.layoutName)) {
                z = true;
            } else {
                // A blank layout name falls back to requiring a resource id.
                z = uIPreloadConfig.resId != null;
            }
            if (z) {
                // The count check runs only for configs that already have a layout source.
                z = LongValueChecker.check(uIPreloadConfig.count);
            }
            if (z) {
                int i = 0;
                if (1 != 0) {
                    SlashPageHost host2 = host;
                    if (host2 != null) {
                        Fragment fragment = host2.getFragment();
                        if (fragment != null && (context = fragment.getContext()) != null) {
                            Integer num = uIPreloadConfig.resId;
                            String str2 = uIPreloadConfig.layoutName;
                            Integer num2 = uIPreloadConfig.count;
                            // A null count is passed on as 0. For example, a config with a null
                            // count and priority 5 is inflated with count 0 and priority 5.
                            if (num2 != null) {
                                i = num2.intValue();
                            }
                            int i2 = uIPreloadConfig.priority;
                            SlashPageHost host3 = host;
                            // The trailing 32 is a default mask for the sixth argument, so the
                            // null passed there takes its default value.
                            ItemLayoutInflater.inflate(context, num, str2, i, i2, null, host3 == null ? null : host3.getFragment(), 32);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onComponentBound(SlashComponentView<?> view, BaseComponentData responseData) {
    }

    @Override
    public void onComponentClicked(SlashComponentView<?> view, BaseComponentData responseData) {
    }

    @Override
    public void onPageCreated(SlashComponentView<?> view) {
    }

    @Override
    public void onPageDestroyed(SlashComponentView<?> view) {
    }

    @Override
    public void onPageResumed(SlashComponentView<?> view) {
    }

    @Override
    public void onViewAttached(SlashComponentView<?> view, View rootView) {
    }

    @Override
    public void onRequestError(Throwable th, SlashCallback callback, String requestFrom) {
    }

    /**
     * Runs only when requestFrom is null, and any named source skips this preloading. Every
     * registered spec is visited in the registry's iteration order, and null providers or null
     * results are skipped. seenComponentKeys is not consulted here, so each null-source request
     * preloads again.
     */
    @Override
    public void onRequestStart(SlashRequestParam request, String requestFrom) {
        if (requestFrom == null) {
            Iterator<SlashCellSpec> iterator = SlashComponentRegistry.specs.values().iterator();
            while (iterator.hasNext()) {
                PoiComponentProvider cardHolder = iterator.next().getCardHolder();
                if (cardHolder != null) {
                    List<UIPreloadConfig> fetchComponents = cardHolder.fetchComponents(host);
                    if (fetchComponents != null) {
                        showComponents(fetchComponents);
                    }
                }
            }
        }
    }

    @Override
    public void onResponseReceived(SlashApiResponse response, String requestFrom) {
    }

    @Override
    public void onPageLoaded(ComponentsResponse response, String requestFrom) {
        // A null response, component list, page data or tree map means nothing is preloaded.
        if (response != null) {
            List<ComponentItem> components = response.getComponents();
            if (components != null) {
                // keep only the components whose node is marked visible
                ArrayList<ComponentItem> arrayList = new ArrayList<>();
                // The tree map is looked up for each item, and a component whose instance id has
                // no visible node is dropped.
                for (ComponentItem componentItem : components) {
                    SlashPageData slashPageData = response.slashPageData;
                    if (slashPageData != null) {
                        Map<String, SlashNode> map = slashPageData.treeMap;
                        if (map != null) {
                            SlashNode slashNode = map.get(componentItem.instanceId);
                            if (slashNode != null && slashNode.isVisible()) {
                                arrayList.add(componentItem);
                            }
                        }
                    }
                }
                // A key is recorded only when component data exists, so an item first seen without
                // data can still be handled on a later load.
                for (ComponentItem componentItem2 : arrayList) {
                    if (!seenComponentKeys.contains(componentItem2.itemInfo.key) && componentItem2.componentData != null) {
                        seenComponentKeys.add(componentItem2.itemInfo.key);
                        String str = componentItem2.itemInfo.key;
                        // The key is recorded before the registry lookup, so a key with no
                        // matching spec stays marked and is not tried again.
                        SlashCellSpec slashCellSpec = SlashComponentRegistry.specs.get(ComponentTypeFinder.findByName(str));
                        if (slashCellSpec != null) {
                            PoiComponentProvider cardHolder = slashCellSpec.getCardHolder();
                            if (cardHolder != null) {
                                List<UIPreloadConfig> buildComponents = cardHolder.buildComponents(componentItem2.componentData);
                                if (buildComponents != null) {
                                    showComponents(buildComponents);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponseUpdated(SlashApiResponse response, String requestFrom) {
        // Walks every node of the updated page. A null anywhere from the response down to the node
        // map means there is no work.
        if (response != null) {
            SlashPage page = response.getPage();
            if (page != null) {
                Map<String, Node> nodes = page.getNodes();
                if (nodes != null) {
                    Iterable<Node> values = nodes.values();
                    if (values != null) {
                        for (Node node : values) {
                            String subType = node.getSubType();
                            // The subtype is recorded before the spec lookup, so an unregistered
                            // subtype is not retried on later updates.
                            if (subType != null && !seenSubTypes.contains(subType)) {
                                seenSubTypes.add(subType);
                                SlashCellSpec slashCellSpec = SlashComponentRegistry.specs.get(ComponentTypeFinder.findByName(subType));
                                if (slashCellSpec != null) {
                                    PoiComponentProvider cardHolder = slashCellSpec.getCardHolder();
                                    if (cardHolder != null) {
                                        cardHolder.onShown();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSuccess(String requestFrom) {
    }

    @Override
    public void onPageError(ComponentsResponse response, SlashCallback callback, boolean z, String requestFrom) {
    }
}
