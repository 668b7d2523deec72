/*
 * Merges chunked ExploreTopicAwemeListResponse values into one aggregate and forwards them to a
 * Subject. chunkRef holds the running merge, and outputRef is filled from chunkRef only while it
 * is still empty; both boxes are shared with whoever built the observer. Each onNext emits the
 * current aggregate flagged as pending. onComplete or onFailed clears the flag, emits the
 * aggregate one last time, then ends the subject with completion or an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.data.ExploreTopicAwemeListResponse;

// 探索话题分块监听器
/**
 * 分段观察者：处理聚合与输出。
 * 把多个分块响应合并成单一结果，以 onNext/onComplete/onError 转发给外部。
 */
public final class ExploreTopicChunkObserver implements ChunkObserver {

    public final ValueBox<ExploreTopicAwemeListResponse> chunkRef;
    public final ValueBox<ExploreTopicAwemeListResponse> outputRef;
    public final Subject<ExploreTopicAwemeListResponse> subject;

    public ExploreTopicChunkObserver(
            Subject<ExploreTopicAwemeListResponse> subject,
            ValueBox<ExploreTopicAwemeListResponse> chunkRef,
            ValueBox<ExploreTopicAwemeListResponse> outputRef
    ) {
        this.chunkRef = chunkRef;
        this.outputRef = outputRef;
        this.subject = subject;
    }

    // 新分块到达：合并 pending 聚合 + 输出快照
    @Override
    public final void onNext(Object obj) {
        ExploreTopicAwemeListResponse exploreTopicAwemeListResponse = (ExploreTopicAwemeListResponse) obj;
        ValueBox<ExploreTopicAwemeListResponse> valueBox = this.chunkRef;
        ExploreTopicAwemeListResponse exploreTopicAwemeListResponse2 = valueBox.element;
        // When the aggregate is empty, the incoming chunk is merged with itself. Later chunks are
        // merged into the existing aggregate. A null chunk with no aggregate leaves the aggregate
        // null.
        valueBox.element = exploreTopicAwemeListResponse2 == null ? (exploreTopicAwemeListResponse == null ? null : exploreTopicAwemeListResponse.mergeWith(exploreTopicAwemeListResponse)) : exploreTopicAwemeListResponse2.mergeWith(exploreTopicAwemeListResponse);
        ExploreTopicAwemeListResponse exploreTopicAwemeListResponse3 = this.chunkRef.element;
        if (exploreTopicAwemeListResponse3 != null) {
            // 切换到聚合结果：pending=true
            exploreTopicAwemeListResponse = exploreTopicAwemeListResponse3;
            exploreTopicAwemeListResponse3.pending = true;
        } else if (exploreTopicAwemeListResponse == null) {
            // With neither an aggregate nor a chunk, an empty response is emitted so subscribers
            // still receive an onNext.
            exploreTopicAwemeListResponse = new ExploreTopicAwemeListResponse();
        }
        this.subject.onNext(exploreTopicAwemeListResponse);
        ValueBox<ExploreTopicAwemeListResponse> valueBox2 = this.outputRef;
        // outputRef keeps the reference it first gets. If later merges return new objects,
        // outputRef does not follow them.
        if (valueBox2.element == null) {
            valueBox2.element = this.chunkRef.element;
        }
    }

    //都成功了：
    // 标记非 pending、向订阅者发一次 onNext、再调用 onComplete
    @Override
    public final void onComplete() {
        ExploreTopicAwemeListResponse exploreTopicAwemeListResponse = this.chunkRef.element;
        if (exploreTopicAwemeListResponse != null) {
            exploreTopicAwemeListResponse.pending = false;
        }
        // A null aggregate skips the final emission, but the subject is still completed.
        if (exploreTopicAwemeListResponse != null) {
            this.subject.onNext(exploreTopicAwemeListResponse);
        }

        this.subject.onComplete();
    }

    //有失败：标记非 pending、把当前聚合快照再发一次、然后 onError(e)
    @Override
    public final void onFailed(Throwable th) {
        ExploreTopicAwemeListResponse exploreTopicAwemeListResponse = this.chunkRef.element;
        if (exploreTopicAwemeListResponse != null) {
            exploreTopicAwemeListResponse.pending = false;
        }
        if (exploreTopicAwemeListResponse != null) {
            this.subject.onNext(exploreTopicAwemeListResponse);
        }

        Subject<ExploreTopicAwemeListResponse> publishSubject = this.subject;
        if (th == null) {
            // A null error is replaced with a generic Throwable, so onError always gets a non-null
            // cause.
            th = new Throwable("chunk error");
        }
        publishSubject.onError(th);
    }
}
