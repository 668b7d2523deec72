/*
 * Creates one CommentRepository when constructed and hands back that same instance from every
 * getOperator call; release does nothing, so the repository is never torn down here.
 */
package app.ui;

// Comment operator holder for bulletin comment repository.
public final class BulletinCommentOperatorHolder implements OperatorHolder4
{

	@Override
	public Operator2 getOperator()
	{
		return this.operator;
	}

	@Override
	public void release()
	{
	}

	public final CommentRepository operator;

	public BulletinCommentOperatorHolder()
	{
		this.operator = new CommentRepository();
	}
}
