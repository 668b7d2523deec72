/*
 * A PlayerRef over a dependency type that takes a list position and prepares AiAgentParams.
 */
package app.ui;

public interface AiAgentEntrance<DEPEND extends AiAgentDependency> extends PlayerRef<DEPEND> {
    void prepareParams(AiAgentParams aiAgentParams);

    void setPosition(int i);
}
