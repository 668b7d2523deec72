package com.ss.android.ugc.aweme.tako.model;

/**
 * How a bot page is entered: the event log's enter-from and enter-method, the entry's process id
 * and start time, and what the page sends or types in at once. Its bot and carried-in data come
 * with the files that read them.
 */
public class TakoEnterParams {
    private String enterFrom;
    private String enterMethod;
    private String processId;
    private Long enterStartTime;
    private String autoSendMsgContent;
    private String inputContent;

    public String getEnterFrom() {
        return enterFrom;
    }

    public void setEnterFrom(String enterFrom) {
        this.enterFrom = enterFrom;
    }

    public String getEnterMethod() {
        return enterMethod;
    }

    public void setEnterMethod(String enterMethod) {
        this.enterMethod = enterMethod;
    }

    public String getProcessId() {
        return processId;
    }

    public void setProcessId(String processId) {
        this.processId = processId;
    }

    public Long getEnterStartTime() {
        return enterStartTime;
    }

    public void setEnterStartTime(Long enterStartTime) {
        this.enterStartTime = enterStartTime;
    }

    public String getAutoSendMsgContent() {
        return autoSendMsgContent;
    }

    public void setAutoSendMsgContent(String autoSendMsgContent) {
        this.autoSendMsgContent = autoSendMsgContent;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }
}
