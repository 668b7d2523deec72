/*
 * Declares how to create the coordinator for one status, business type and sender side. The caller
 * chooses the returned handler type.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;

public interface CoordinatorFactory{
    //抽象方法,通过类型创建各个状态的协调器Coordinator
    <COORDINATOR extends MatchEventHandler> COORDINATOR createCoordinator(MatchBaseWidget context, MatchStatusSource routerFactory, boolean isSenderBoolean, BizType3 matchType, CompetitionStatus state);
}
