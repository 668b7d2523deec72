package app.ui;

import com.bytedance.android.live.liveinteract.competition.core.model.bizextra.CatchBeansDropBeanInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable state holding a list of drop-bean entries, which starts as an empty ArrayList that can
 * be appended to or replaced.
 */
public final class DropBeanList extends BaseState5 {
    public List<CatchBeansDropBeanInfo> dropBeans = new ArrayList<>();
}
