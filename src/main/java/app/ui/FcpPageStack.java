package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.metric.staytime.FcpPageNode;

import kotlin.jvm.functions.Function1;

/**
 * Stack of FcpPageNode entries; doLoop hands nodes to a checker that returns a Boolean.
 */
public interface FcpPageStack {
    // size() int
    int size();

    // push(FcpPageNode) void
    void push(FcpPageNode page);

    // peek() FcpPageNode
    FcpPageNode peek();

    // pop() FcpPageNode
    FcpPageNode pop();

    // doLoop(kotlin.jvm.functions.Function1) void
    void doLoop(Function1<? super FcpPageNode, Boolean> checker);
}
