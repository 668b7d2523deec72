/*
 * Hands out one dependency per tag from an object captured at construction, through BaseTask8.run
 * with a DiContainer. Tag 0 looks up a BaseComponent2 by the stored class, tags 1 and 2 read
 * fields of an AiCreationInputComponent, tags 3 to 20 return the object itself, and tags 21 to 25
 * read from an InjectionScope.
 */
package app.bridge;

import app.ui.AiCreationInputComponent;
import app.ui.BaseComponent2;
import app.ui.BaseTask8;
import app.ui.DiContainer;
import app.ui.InjectionScope;
import app.ui.InputBoxViewModel;
import app.ui.MentionListDataSource2;
import app.ui.PriorityTask4;

import androidx.lifecycle.ViewModelProvider;

public class ValueSupplier extends BaseTask8 {
    public final int tag;

    /**
     * Its expected type depends on tag: a Class for 0, an AiCreationInputComponent for 1 and 2, a
     * PriorityTask4 for 3 to 20, an InjectionScope for 21 to 25; a mismatch fails with
     * ClassCastException in run.
     */
    public Object value;

    public ValueSupplier(Object o, int tag) {
        this.tag = tag;
        value = o;
    }

    // The tag picks which value this supplier hands out.
    @Override
    public final Object run(DiContainer container) {
        switch (tag) {
            case 0 -> {
                // Only tag 0 and the default path use the container passed to run; the component
                // is fetched with a null second argument and its getApiComponent result returned.
                return ((BaseComponent2) container.get((Class) value, null)).getApiComponent();
            }
            case 1 -> {
                InputBoxViewModel inputBoxViewModel = ((AiCreationInputComponent) value).mentionEditUiComponent;
                // A missing component fails fast with IllegalArgumentException rather than handing
                // null to the caller.
                if (inputBoxViewModel == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                return inputBoxViewModel;
            }
            case 2 -> {
                MentionListDataSource2 mentionListDataSource2 = ((AiCreationInputComponent) value).mentionListUiComponent;
                if (mentionListDataSource2 == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }

                return mentionListDataSource2;
            }
            case 3 -> {
                // Tags 3 through 20 all just cast and return the stored object, so a value that is
                // not a PriorityTask4 fails here rather than later.
                return (PriorityTask4) value;
            }
            case 4 -> {
                return (PriorityTask4) value;
            }
            case 5 -> {
                return (PriorityTask4) value;
            }
            case 6 -> {
                return (PriorityTask4) value;
            }
            case 7 -> {
                return (PriorityTask4) value;
            }
            case 8 -> {
                return (PriorityTask4) value;
            }
            case 9 -> {
                return (PriorityTask4) value;
            }
            case 10 -> {
                return (PriorityTask4) value;
            }
            case 11 -> {
                return (PriorityTask4) value;
            }
            case 12 -> {
                return (PriorityTask4) value;
            }
            case 13 -> {
                return (PriorityTask4) value;
            }
            case 14 -> {
                return (PriorityTask4) value;
            }
            case 15 -> {
                return (PriorityTask4) value;
            }
            case 16 -> {
                return (PriorityTask4) value;
            }
            case 17 -> {
                return (PriorityTask4) value;
            }
            case 18 -> {
                return (PriorityTask4) value;
            }
            case 19 -> {
                return (PriorityTask4) value;
            }
            case 20 -> {
                return (PriorityTask4) value;
            }
            case 21 -> {
                // Uses the scope's own container, not the one passed to run.
                return ((InjectionScope) value).container.get(ViewModelProvider.class, null);
            }
            case 22 -> {
                return ((InjectionScope) value).firstDependency;
            }
            case 23 -> {
                return ((InjectionScope) value).secondDependency;
            }
            case 24 -> {
                return ((InjectionScope) value).thirdDependency;
            }
            case 25 -> {
                // Reads lazyDependency through getValue on each call.
                return ((InjectionScope) value).lazyDependency.getValue();
            }
            default -> {
                // Any tag outside 0 to 25 defers to BaseTask8.run.
                return super.run(container);
            }
        }
    }
}
