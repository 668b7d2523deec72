/*
 * Checks Intents against the activity names in the shared MajorComponentsAllowList held by
 * ComponentAllowListHolder. hasComponent reports whether the Intent names an explicit component.
 * isActivityAllowed compares the component's string, obtained through CallProxy, with each listed
 * entry using EqualsUtils and returns true on the first match.
 */
package app.ui;

import android.content.ComponentName;
import android.content.Intent;

import com.ss.android.ugc.aweme.childhook.MajorComponentsAllowList;

import java.util.List;

public final class ActivityAllowCheck implements IntentAllowCheck {
    @Override
    public final boolean hasComponent(Intent intent) {
        if (intent.getComponent() != null) {
            return true;
        } else return false;
    }

    @Override
    public final boolean isActivityAllowed(Intent intent) {
        MajorComponentsAllowList majorComponentsAllowList = ComponentAllowListHolder.majorComponents;
        List activitiesList;
        // A missing allow list or missing activities list is treated as empty, so every Intent is
        // rejected.
        if (majorComponentsAllowList == null || (activitiesList = majorComponentsAllowList.activities) == null) {
            activitiesList = EmptyItemList.INSTANCE;
        }
        if (!activitiesList.isEmpty()) {
            for (String next : (List<String>) activitiesList) {
                ComponentName componentName = intent.getComponent();
                String str;
                // A null component or null proxy result is compared as an empty string instead of
                // throwing.
                if (componentName == null || (str = CallProxy.callForString(componentName,
                        new CallDescriptor("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmgapPK1D0eL/hDAyU4y3uI55VFQkgbYiv5x4o4EtJsS6/C7uTxYm/Z2z51BABD7nWsKNuloUsjqNb3",
                        null))) == null) {
                    str = "";
                }
                if (EqualsUtils.isEqual(next, str)) {
                    return true;
                }
            }
        }
        return false;
    }
}
