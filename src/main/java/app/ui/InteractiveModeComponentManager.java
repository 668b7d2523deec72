/*
 * Holds match UI components in two priority tiers and fans match events out to them. Components
 * are registered with addComponents. loadP0Components then attaches the P0 tier, and
 * loadP1Components attaches the P1 tier later. enterState records the current phase and its event
 * and dispatches it; when P1 loads afterwards, that stored phase is replayed so late components
 * catch up. Messages, audience info, user lists and match type reach every registered component
 * whether loaded or not, and clear destroys everything and resets to NONE.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class InteractiveModeComponentManager {
    public boolean active;
    public final List<InteractiveComponent> p0Components;
    public final List<InteractiveComponent> p1Components;
    /**
     * Each flag lets its tier load once until clear resets it. p1Loaded also decides whether
     * enterState reaches P1 components.
     */
    public boolean p0Loaded;
    public boolean p1Loaded;
    /**
     * The last phase entered and the event that came with it. enterState compares against
     * currentState to drop repeats, and loadP1Components replays this pair.
     */
    public InteractiveState currentState;
    public MatchLayoutEvent stateData;
    /**
     * Set by setInitialMatchType and reset to null by clear.
     */
    public MatchType matchType;

    public InteractiveModeComponentManager() {
        this.p0Components = new ArrayList();
        this.p1Components = new ArrayList();
        this.currentState = InteractiveState.NONE;
    }

    /**
     * Calls onDestroy on every registered component, loaded or not, before emptying both lists. It
     * then resets the flags, match type and phase so the manager can be filled and loaded again
     * from scratch.
     */
    public void clear() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("clearComponents, p0=");
        sb.append(this.p0Components.size());
        sb.append(", p1=");
        sb.append(this.p1Components.size());
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        for (InteractiveComponent component : allComponents()) {
            component.onDestroy();
        }
        this.p0Components.clear();
        this.p1Components.clear();
        this.p0Loaded = false;
        this.p1Loaded = false;
        this.active = false;
        this.matchType = null;
        this.currentState = InteractiveState.NONE;
        this.stateData = null;
    }

    /**
     * Rebuilt on every call by ListUtils17.plus, with the P1 list passed before the P0 list.
     */
    public List<InteractiveComponent> allComponents() {
        return ListUtils17.plus(this.p1Components, this.p0Components);
    }

    /**
     * Places each component in a tier by getPriority. A value other than P0 or P1 throws
     * NoWhenBranchException, and components earlier in the list stay added. Adding the same
     * component twice keeps both entries, so it then receives every event twice.
     */
    public void addComponents(List<? extends InteractiveComponent> list) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("addComponents, components=");
        sb.append(list);
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        for (InteractiveComponent component : list) {
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append("addComponent, component=");
            sb2.append(component);
            sb2.append(", priority=");
            sb2.append(component.getPriority());
            Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb2));
            Priority4 priority = component.getPriority();
            switch (priority) {
                case P0:
                    this.p0Components.add(component);
                    break;
                case P1:
                    this.p1Components.add(component);
                    break;
                default:
                    throw new NoWhenBranchException();
            }
        }
    }

    /**
     * Notifies every registered component, including P1 components not loaded yet.
     */
    public void setInitialMatchType(MatchType matchType) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("Initialized match type: ");
        sb.append(matchType);
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        this.matchType = matchType;

        for (InteractiveComponent component : allComponents()) {
            component.onMatchTypeChanged(matchType);
        }

    }

    /**
     * Sets p0Loaded before loading, so a second call returns early. No phase is replayed here,
     * because enterState dispatches to P0 components whether or not they are loaded.
     */
    public  void loadP0Components(MatchBaseWidget widget) {
        if (this.p0Loaded) {
            Logger26.info("InteractiveModeComponentManager", "loadP0Components, already loaded, skip");
            return;
        }
        this.p0Loaded = true;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("loadP0Components, count=");
        sb.append(this.p0Components.size());
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        for (InteractiveComponent component : this.p0Components) {
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append("loadComponent: ");
            sb2.append(component.getClass().getSimpleName());
            sb2.append(", priority=P0, timing=INIT");
            Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb2));
            component.loadWidget(widget);
        }

    }

    /**
     * Uses the same once-only guard as loadP0Components, through p1Loaded.
     */
    public void loadP1Components(MatchBaseWidget widget) {
        if (this.p1Loaded) {
            Logger26.info("InteractiveModeComponentManager", "loadP1Components, already loaded, skip");
            return;
        }
        this.p1Loaded = true;
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("loadP1Components, count=");
        sb.append(this.p1Components.size());
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        for (InteractiveComponent component : this.p1Components) {
            StringBuilder sb2 = StringBuilderUtils.newBuilder();
            sb2.append("loadComponent: ");
            sb2.append(component.getClass().getSimpleName());
            sb2.append(", priority=P1, timing=DELAYED");
            Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb2));
            component.loadWidget(widget);
        }
        // Any enterState call made before p1Loaded was true skipped P1 components, so the stored
        // phase is replayed to them here. For example, enterState(START, e) with only P0 loaded
        // calls onStartState(e) on P0 components; a later loadP1Components calls onStartState(e)
        // on each P1 component. Nothing is replayed while the phase is NONE.
        if (this.currentState != InteractiveState.NONE) {
            StringBuilder sb3 = StringBuilderUtils.newBuilder();
            sb3.append("reDispatchCurrentStateToP1Components, status=");
            sb3.append(this.currentState);
            Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb3));
            Iterator it2 = this.p1Components.iterator();
            while (it2.hasNext()) {
                InteractiveComponent interactiveComponent = (InteractiveComponent) it2.next();
                switch (this.currentState)  {
                    case START:
                        interactiveComponent.onStartState(this.stateData);
                        break;
                    case PUNISH:
                        interactiveComponent.onPunishState(this.stateData);
                        break;
                    case DRAW:
                        interactiveComponent.onDrawState(this.stateData);
                        break;
                    case SETTLE:
                        interactiveComponent.onSettleState(this.stateData);
                        break;
                    case FINISH:
                        interactiveComponent.onFinishState(this.stateData);
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Goes to all registered components regardless of the load flags, as onAudienceInfo and
     * onUserListChange also do.
     */
    public void onIMMessage(BaseMessage2 baseMessage) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onIMMessage, message=");
        sb.append(baseMessage);
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        Iterator it2 = allComponents().iterator();
        while (it2.hasNext()) {
            ((InteractiveComponent) it2.next()).onIMMessage(baseMessage);
        }

    }

    public void onAudienceInfo(MatchEvent event, BattleInfoScene battleInfoScene) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onAudienceInfo info: ");
        sb.append(event);
        sb.append(", scene: ");
        sb.append(battleInfoScene);
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        Iterator it2 = allComponents().iterator();
        while (it2.hasNext()) {
            ((InteractiveComponent) it2.next()).onAudienceInfo(event, battleInfoScene);
        }

    }

    /**
     * list is the new user list and list2 the old one, as the log labels them.
     */
    public void onUserListChange(List<MatchUser> list, List<MatchUser> list2) {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("onUserListChange, list=");
        sb.append(list);
        sb.append(", oldList=");
        sb.append(list2);
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
        Iterator it2 = allComponents().iterator();
        while (it2.hasNext()) {
            ((InteractiveComponent) it2.next()).onUserListChanged(list, list2);
        }

    }

    /**
     * A repeat of the current phase is ignored even if it brings a different event, so stateData
     * keeps the first one.
     */
    public void enterState(InteractiveState interactiveState, MatchLayoutEvent matchLayoutEvent) {
        if (this.currentState == interactiveState) {
            StringBuilder sb = StringBuilderUtils.newBuilder();
            sb.append("already in ");
            sb.append(this.currentState);
            sb.append(", not repeat enter");
            Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb));
            return;
        }
        this.currentState = interactiveState;
        this.stateData = matchLayoutEvent;
        // Before P1 has loaded, only P0 components are notified; after that, all are. Entering
        // NONE from another phase updates the state but calls no callback.
        for (InteractiveComponent component : this.p1Loaded ? allComponents() : this.p0Components) {
            switch (interactiveState) {
                case START:
                    component.onStartState(matchLayoutEvent);
                    break;
                case PUNISH:
                    component.onPunishState(matchLayoutEvent);
                    break;
                case DRAW:
                    component.onDrawState(matchLayoutEvent);
                    break;
                case SETTLE:
                    component.onSettleState(matchLayoutEvent);
                    break;
                case FINISH:
                    component.onFinishState(matchLayoutEvent);
                    break;
                default:
                    break;
            }
        }
        StringBuilder sb2 = StringBuilderUtils.newBuilder();
        sb2.append("State did enter: ");
        sb2.append(interactiveState);
        Logger26.info("InteractiveModeComponentManager", StringBuilderUtils.build(sb2));
    }
}
