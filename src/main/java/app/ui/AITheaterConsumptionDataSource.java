/*
 * Adapts an AI theater consumption model into a data source that answers event parameter lookups.
 * getValue checks the runtime type of the spec and reads the matching model field; any other spec
 * gets null.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.model.AITheaterConsumptionModel;

public final class AITheaterConsumptionDataSource implements AigcDataSource {

    public final AITheaterConsumptionModel consumptionModel;

    public AITheaterConsumptionDataSource(AITheaterConsumptionModel model) {
        this.consumptionModel = model;
    }

    @Override
    public String getName() {
        return "AITheaterConsumptionModelDataSource";
    }

    @Override
    public <T> T getValue(EventParamSpec<T> spec) {
        if (spec instanceof AuthorIdParam) {
            // Unchecked cast: if T does not match the field's type, the ClassCastException
            // surfaces at the caller rather than here.
            @SuppressWarnings("unchecked")
            T result = (T) consumptionModel.authorId;
            return result;
        }

        // A null status, or any value other than 1, 2 or 3, gives false; e.g. status 0 yields
        // Boolean.FALSE and status 2 yields Boolean.TRUE.
        if (spec instanceof FollowStatusParam) {
            Integer status = consumptionModel.followStatus;
            // 状态 1、2、3 视为已关注
            boolean isFollowed = status != null &&
                    (status == 1 ||
                            status == 2 ||
                            status == 3);

            @SuppressWarnings("unchecked")
            T result = (T) Boolean.valueOf(isFollowed);
            return result;
        }

        if (spec instanceof GroupIdParam) {
            @SuppressWarnings("unchecked")
            T result = (T) consumptionModel.remixVideoId;
            return result;
        }

        return null;
    }
}
