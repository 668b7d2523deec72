/*
 * Declares two batch aweme queries, by request parameters or by scene and count.
 */
package app.ui;

public interface BatchAwemeQuery extends Operator {
   Flow5 queryBatchAwemeByRequest(TakoDetailParams passParams);

   Flow5 queryBatchAweme(String sceneCode, int count);
}
