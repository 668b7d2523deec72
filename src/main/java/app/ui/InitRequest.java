/*
 * Marks the init SLA target, which SLA dispatch and the timeout state manager recognize by type
 * through instanceof.
 */
package app.ui;

/**
 * 初始化请求
 */
public final class InitRequest extends SlaTarget {

    public InitRequest() {

    }

    public static final InitRequest instance = new InitRequest();

}
