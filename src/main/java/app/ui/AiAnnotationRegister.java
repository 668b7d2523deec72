/*
 * Contract through which a registrar supplies the trigger handlers, feature specs and custom
 * loggers used for AI annotation.
 */
package app.ui;

import java.util.List;

/**
 * 描述：AI-标注-注册-接口
 */
public interface AiAnnotationRegister {

    /**
     * ai标注需要的业务函数
     */
    List<BaseTriggerModule> getTriggerFunctionHandlerList();

    /**
     * ai标注需要的特征细节
     */
    List<FeatureSpec> getFeaturesProducerList();

    List<FragmentChannelListener> getTriggerCustomLoggerList();

}
